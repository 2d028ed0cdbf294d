/*
 * RecyclerView holder whose item view is the binding's c view, cast to AppCompatCheckBox.
 */
package com.telvora.session.features.listview.viewholder

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

class CheckBoxViewHolder(
    val binding: bindings.ItemLvChoiceBinding
) : RecyclerView.ViewHolder(binding.c as AppCompatCheckBox)
