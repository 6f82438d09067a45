/*
 * Puts the header item's title into the row, whose root view is cast to DesignTextView, so the
 * layout root must be one.
 */
package com.instacart.shopper.best.times.zoneselection

import android.view.View
import com.instacart.design.view.DesignTextView

class ZoneSelectionHeaderVH(itemView: View) : ZoneSelectionViewHolder(itemView) {

    private val title: DesignTextView = itemView as DesignTextView

    override fun bind(item: ZoneSelectionItem) {
        val header = item as ZoneSelectionItem.Header
        title.text = header.title
    }
}
