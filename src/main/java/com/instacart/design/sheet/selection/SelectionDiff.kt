package com.instacart.design.sheet.selection

import androidx.recyclerview.widget.DiffUtil

/**
 * Selections are the same item when their labels match; a change of image, selection or enabled
 * state rebinds the row.
 */
internal class SelectionDiff : DiffUtil.ItemCallback<SelectionSheet.Selection>() {
    override fun areItemsTheSame(oldItem: SelectionSheet.Selection, newItem: SelectionSheet.Selection): Boolean {
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(oldItem: SelectionSheet.Selection, newItem: SelectionSheet.Selection): Boolean {
        return oldItem == newItem
    }
}
