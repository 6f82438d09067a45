/*
 * Lets picking views get analytics access and have row views injected.
 */
package com.instacart.shopper.picking.view

import com.instacart.shopper.analytics.AnalyticsApi

interface PickingViewParent {
    fun analyticsApi(): AnalyticsApi

    fun inject(view: ISOrderItemRowView)
}
