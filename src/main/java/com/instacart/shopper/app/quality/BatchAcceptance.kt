/*
 * Flow tag for accepting a batch, keyed by acceptance type.
 */
package com.instacart.shopper.app.quality

data class BatchAcceptance(
    val type: BatchAcceptanceType,
    val batchId: Long?
) : AppFlowTag(
    key = "batch_acceptance",
    properties = mapOf(
        "batch_acceptance_type" to type.key,
        "batch_id" to batchId.toString()
    )
) {
    /**
     * Joins the key and the type, so ADDON gives batch_acceptance-add_on.
     */
    override fun appFlowId(): String {
        return "$key-${type.key}"
    }
}
