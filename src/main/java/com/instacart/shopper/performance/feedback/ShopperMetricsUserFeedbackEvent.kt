/*
 * Lists the three events the view model handles: screen load, back click and help click.
 */
package com.instacart.shopper.performance.feedback

sealed class ShopperMetricsUserFeedbackEvent {
    object LoadScreenEvent : ShopperMetricsUserFeedbackEvent()

    object ClickBackEvent : ShopperMetricsUserFeedbackEvent()
    object ClickHelpEvent : ShopperMetricsUserFeedbackEvent()
}
