package com.instacart.shopper.schedule.overview

import android.view.View
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.schedule.impl.R

/**
 * The time-off tab's page. The page's own view loads and shows its content; the tab's id is the model's id.
 */
class TimeOffEpoxyModel(tabId: String) : EpoxyViewModel<View>(R.layout.time_off_page) {
    init {
        id(tabId)
    }
}
