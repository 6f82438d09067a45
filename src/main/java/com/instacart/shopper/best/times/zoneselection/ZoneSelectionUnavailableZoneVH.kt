/*
 * View holder that uses its root view as a DesignTextView and sets its text to an UnavailableZone
 * item's name.
 */
package com.instacart.shopper.best.times.zoneselection

import android.view.View
import com.instacart.design.view.DesignTextView

class ZoneSelectionUnavailableZoneVH(view: View) : ZoneSelectionViewHolder(view) {

    val zoneName: DesignTextView = view as DesignTextView

    override fun bind(item: ZoneSelectionItem) {
        // Any other item type throws ClassCastException; the cast makes name readable below.
        item as ZoneSelectionItem.UnavailableZone
        zoneName.text = item.name
    }
}
