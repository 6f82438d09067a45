package com.instacart.shopper.schedule.overview

import android.view.View
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.schedule.impl.R

/**
 * The schedule tab's page: the week of shifts. The page's own view loads and shows its content; the tab's id is the model's id.
 */
class ScheduleWeekEpoxyModel(tabId: String) : EpoxyViewModel<View>(R.layout.shift_week) {
    init {
        id(tabId)
    }
}
