/*
 * Shows a bottom sheet that lists drawer actions through a CommunityAdapter, with an optional
 * title row. The caller's listener is wrapped so that picking an action reports it and then closes
 * the sheet. The adapter exists from construction, but the views are looked up and wired only in
 * onCreate.
 */
package com.telvora.android.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import ui.adapters.CommunityAdapter

import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.appcompat.content.res.AppCompatResources

class DrawerMenuActionDialog(
     context: Context,
     items: List<OGDrawerAction>,
    val titleRes: Int? = null,
    listener: ((Int) -> Unit)? = null
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built at construction from the constructor items, so the list is fixed for this dialog;
     * without a listener, picks are not reported and the sheet stays open.
     */
    private val adapter = CommunityAdapter(
        items = items,
        DrawerMenuActionDialogListener(listener, this),
        0
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_drawer_menu_option, null))
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
        val recyclerView = findViewById<RecyclerView>(R.id.dialogBottomComunityRecyclerOption)
        // A title resource shows the title and a close icon that dismisses the sheet; with none,
        // both are hidden.
        titleRes?.let {
            tvTitle?.text = context.getString(it)
            tvTitle?.visibility = View.VISIBLE
            ivCancel?.visibility = View.VISIBLE
            ivCancel?.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_close_drawer)
            )
            ivCancel?.setOnClickListener {
                dismiss()
            }
        } ?: run {
            tvTitle?.visibility = View.GONE
            ivCancel?.visibility = View.GONE
        }
        recyclerView?.adapter = adapter
        // A default LinearLayoutManager lays the rows out in a vertical list.
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(
                it.context
            )
        }
    }

}
