/*
 * Unlike the received record, pushId may be null here; only the response action must be supplied.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventPushNotificationResponded(
    val pushId: String?,
    val pushType: String?,
    val pushUrl: String?,
    val pushResponseAction: StructuredPushResponseAction,
): StructuredEvent
