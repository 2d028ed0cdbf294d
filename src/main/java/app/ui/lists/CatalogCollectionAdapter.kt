package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.CatalogCardBinding
import life.ongo.android.app.adapters.library.holder.CatalogCardViewHolder
import life.ongo.android.app.adapters.library.holder.LibraryHolderMarker
import life.ongo.android.app.models.api.catalog.OGCatalogItem

/**
 * The items of one library collection, each as a compact catalog card, for the collection row's
 * horizontal list.
 */
class CatalogCollectionAdapter(
    private val items: List<OGCatalogItem>,
    private val listener: LibraryHolderMarker?,
) : RecyclerView.Adapter<CatalogCardViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogCardViewHolder =
        CatalogCardViewHolder(CatalogCardBinding.inflate(LayoutInflater.from(parent.context)), listener)

    override fun onBindViewHolder(holder: CatalogCardViewHolder, position: Int) {
        holder.bind(items[position], true)
    }
}
