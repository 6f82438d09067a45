/*
 * Immutable StructuredEvent pairing a batch id with a StructuredBatchDeclineConfirmationAction
 * value.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBatchAcceptanceDeclineConfirmationButtonTapped(
    val batchId: Long,
    val batchDeclineConfirmationAction: StructuredBatchDeclineConfirmationAction,
) : StructuredEvent
