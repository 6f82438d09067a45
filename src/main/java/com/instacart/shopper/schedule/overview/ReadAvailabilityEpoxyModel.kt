package com.instacart.shopper.schedule.overview

import android.view.View
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.schedule.impl.R

/**
 * The availability tab's page: the shopper's availability, read only. The page's own view loads and shows its content; the tab's id is the model's id.
 */
class ReadAvailabilityEpoxyModel(tabId: String) : EpoxyViewModel<View>(R.layout.read_availability) {
    init {
        id(tabId)
    }
}
