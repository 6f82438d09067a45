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

    private val locationNameTv by bindView<TextView>(R.id.location_name)
    private val onShelfCountTv by bindView<TextView>(R.id.location_left)

    /**
     * Every field of the row is set from location on each bind, so a reused view keeps no text or
     * color from an earlier row.
     */
    override fun bind() {
        getView().setBackgroundColor(location.location.color)
        locationNameTv.text = location.location.name
        // countOnShelf is formatted into the string resource.
        onShelfCountTv.text = getView().getString(
            R.string.scan_location_items_on_shelf,
            location.countOnShelf
        )
    }
}
