package com.telvora.session.features.activity_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.api.catalog.OGCatalogItem

/**
 * A home card's catalog content (HomeCardAdapter's CUSTOM cards): the catalog item's own items, or
 * the item itself, one title a row; a tap on a row goes to the card's click listener.
 */
class HomeCatalogCarouselAdapter : RecyclerView.Adapter<HomeCatalogCarouselAdapter.ViewHolder>() {
    /** The card's catalog item. */
    var extra: Any? = null
    /** The card's click listener. */
    var source: View.OnClickListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.homeCatalogCarouselItemTitle)
    }

    private val items: List<OGCatalogItem>
        get() = (extra as OGCatalogItem?)?.let { it.items ?: listOf(it) }.orEmpty()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_home_catalog_carousel_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = items[position].title
        holder.itemView.setOnClickListener(source)
    }
}

/**
 * The catalog card's adapter in the form the home card adapter builds it (the session summary's
 * list, MultiViewAdapter, is built with its state and listener).
 */
fun MultiViewAdapter(): HomeCatalogCarouselAdapter = HomeCatalogCarouselAdapter()
