/*
 * Immutable StructuredEvent holding batch id, order delivery id and a
 * StructuredContactSupportSheetSourceScreen, all compared by generated equality.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped(
    val batchId: Long,
    val orderDeliveryId: Long,
    val contactSupportSheetSourceScreen: StructuredContactSupportSheetSourceScreen,
) : StructuredEvent
