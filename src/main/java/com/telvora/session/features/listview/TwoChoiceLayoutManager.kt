/*
 * Lays out children side by side without scrolling, and forces each child to half the width minus
 * 16dp.
 */
package com.telvora.session.features.listview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DimensionUtils

class TwoChoiceLayoutManager(
    private val context: Context, private val totalWidth: Int) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // With totalWidth 400px and 16dp equal to 40px, each child gets 160px.
        lp?.width = (totalWidth / 2) - DimensionUtils.dpToPx(16, context)
        return lp != null
    }
}
