/*
 * Binds one bag location ID string into its layout's text view, used as a carousel item by the bag
 * locations model.
 */
package com.instacart.shopper.store_status.order_details.epoxy

import android.widget.TextView

import com.instacart.design.view.DesignTextView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.store.status.impl.R

data class BagLocationIdEpoxyModel(
    val locationId: String
) : EpoxyViewModel<TextView>(R.layout.epoxy_bag_location_id) {

    /**
     * The cast throws ClassCastException if the layout's root view is not a DesignTextView.
     */
    override fun bind(view: TextView) {
        super.bind(view)
        (view as DesignTextView).text = locationId
    }
}
