/*
 * Empty-state holder; the adapter sets its text, so bind does nothing.
 */
package com.instacart.shopper.performance.view

import android.view.View

internal class NoComment(view: View): ShopperMetricsSectionVH(view) {
    override fun bind(section: ShopperMetricsSection) = Unit
}
