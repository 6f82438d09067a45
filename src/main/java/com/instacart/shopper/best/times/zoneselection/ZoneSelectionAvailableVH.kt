/*
 * Binds one available-zone row. It shows the name, shows the end image only when the zone is
 * selected, adds a tap listener only when it is not selected, and shows the divider according to
 * showDivider. A tap is passed to the handler given by the adapter.
 */
package com.instacart.shopper.best.times.zoneselection

import android.view.View
import android.widget.LinearLayout
import com.instacart.shopper.best.times.impl.R
import com.instacart.trailmix.TMRow

class ZoneSelectionAvailableVH(
    itemView: View,
    private val zoneClickHandler: (ZoneSelectionAdapter.ClickEvent.SelectedZone) -> Unit,
) : ZoneSelectionViewHolder(itemView) {

    private val zoneName: TMRow = itemView.findViewById(R.id.zone_name)
    private val divider: View = itemView.findViewById(R.id.zone_name_divider)
    private val root = itemView as LinearLayout

    override fun bind(item: ZoneSelectionItem) {
        val zone = item as ZoneSelectionItem.AvailableZone
        zoneName.startLabel1.text = zone.name
        zoneName.endImage1.visibility = if (zone.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Holders are recycled, so the listener is set or cleared on every bind. Otherwise a
        // selected row would keep a listener left over from an earlier item.
        if (!zone.isSelected) {
            zoneName.setOnClickListener {
                // Captures this bind's zone id, so a tap reports the zone now shown.
                zoneClickHandler(ZoneSelectionAdapter.ClickEvent.SelectedZone(zone.id))
            }
        } else {
            zoneName.setOnClickListener(null)
        }

        divider.visibility = if (zone.showDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
