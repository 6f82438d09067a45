/*
 * Renders one DesiredLocation in the automate_location_item layout, showing its name and on-shelf
 * count on the location's own color.
 */
package com.instacart.shopper.automate.scan.location.epoxy

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.shopper.automate.scan.impl.R
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.telvaren.coreui.extensions.getString

data class LocationEpoxyModel(val location: DesiredLocation) : EpoxyViewModel<ConstraintLayout>(
    R.layout.automate_location_item
) {

    private val locationNameTv by view<TextView>(R.id.location_name)
    private val onShelfCountTv by view<TextView>(R.id.location_left)

    override fun bind() {
        // setBackgroundColor takes a color int, so this value is used as a color, not as a
        // resource id.
        view.setBackgroundColor(location.location.color)
        locationNameTv.text = location.location.name
        // The on-shelf count fills the string resource's placeholder, so a count of 3 puts 3 into
        // that text.
        onShelfCountTv.text = view.getString(
            R.string.scan_location_items_on_shelf,
            location.countOnShelf
        )
    }
}
