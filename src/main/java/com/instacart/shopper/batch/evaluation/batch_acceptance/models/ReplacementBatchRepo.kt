/*
 * Holds two value types for a replacement batch offer: the batch with its countdown in seconds,
 * and the acceptance text with its button label and optional title and image.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.models

class ReplacementBatchRepo {
    data class ReplacementBatch(
        val batch: com.instacart.shopper.data.batch.assignment.ReplacementBatch,
        val countdownTimerSeconds: Int
    )
    data class AcceptResponse(
        val title: String?,
        val description: String,
        val buttonLabel: String,
        val imageUrl: String?,
    )
}
