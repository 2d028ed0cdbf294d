/*
 * Holds a binding and an optional click listener. The item view is the binding's c cast to
 * ConstraintLayout, so any other view type there throws at construction.
 */
package life.ongo.android.app.adapters.home.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.m0_2

class HomeBindingViewHolder(
    val binding: m0_2,
    val clickListener: View.OnClickListener?) : RecyclerView.ViewHolder(binding.c as ConstraintLayout)
