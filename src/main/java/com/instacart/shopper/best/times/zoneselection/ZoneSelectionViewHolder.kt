/*
 * Common base for the zone selection view holders, so one adapter can call bind on any of them
 * with the item for a position.
 */
package com.instacart.shopper.best.times.zoneselection

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ZoneSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ZoneSelectionItem)
}
