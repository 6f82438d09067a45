/*
 * Collapses an expanded chart footer and turns its chevron down once less than 30 percent of the
 * chart is visible.
 */
package com.instacart.shopper.charts_partner_pick.impl

import com.instacart.design.icon.R.drawable
import com.instacart.shopper.charts_partner_pick.impl.views.ChartFooterView

internal fun chartVisibilityChanged(percentVisible: Float, view: ChartFooterView) {
    if (percentVisible < 30) {
        with(view.binding) {
            if (footerText.expanded) {
                footerChevron.setImageResource(drawable.ds_chevron_down)
                footerText.collapse()
            }
        }
    }
}
