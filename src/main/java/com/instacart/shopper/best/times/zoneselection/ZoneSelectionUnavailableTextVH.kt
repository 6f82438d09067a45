/*
 * View holder that uses its root view as a TMRow and shows an UnavailableText item's description
 * in the row's first start label.
 */
package com.instacart.shopper.best.times.zoneselection

import android.view.View
import com.instacart.trailmix.TMRow

class ZoneSelectionUnavailableTextVH(view: View) : ZoneSelectionViewHolder(view) {

    val unavailableText : TMRow = view as TMRow

    override fun bind(item: ZoneSelectionItem) {
        // Any other item type throws ClassCastException here; after the cast, item is smart-cast
        // so description can be read.
        item as ZoneSelectionItem.UnavailableText
        unavailableText.startLabel1.setText(item.description)
    }
}
