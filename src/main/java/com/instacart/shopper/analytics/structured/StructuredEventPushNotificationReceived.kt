/*
 * Only pushId and pushIsSilent are required; the type, URL and batch fields accept null when
 * absent.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventPushNotificationReceived(
    val pushId: String,
    val pushType: String?,
    val pushUrl: String?,
    val pushIsSilent: Boolean,
    val batchId: Long?,
    val batchType: String?,
): StructuredEvent
