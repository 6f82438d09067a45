/*
 * Common holder type the adapter casts to when binding rows by position.
 */
package com.instacart.shopper.util.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ISBaseViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun setAdapterItem(item: ISBaseAdapterItem)
}
