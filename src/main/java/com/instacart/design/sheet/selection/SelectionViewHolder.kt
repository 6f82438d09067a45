package com.instacart.design.sheet.selection

import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.row.RowView

/**
 * Holds the row that shows one selection.
 */
internal class SelectionViewHolder(val rowView: RowView) : RecyclerView.ViewHolder(rowView)
