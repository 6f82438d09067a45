/*
 * Immutable StructuredEvent with batch id, order delivery id and a
 * StructuredContactSupportSheetSourceScreen, all three covered by data class equality.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBatchDeliveringContactSupportSheetDisplay(
    val batchId: Long,
    val orderDeliveryId: Long,
    val contactSupportSheetSourceScreen: StructuredContactSupportSheetSourceScreen,
) : StructuredEvent
