/*
 * Gives either a request to fetch a batch's info by ID, or ready info text with an optional link.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.shopper.batch.common.BatchId

sealed class BatchInfoData {
    /**
     * Both variants carry an optional tooltip for the info button.
     */
    abstract val infoButtonTooltip: InfoButtonTooltipData?

    data class ShouldFetch(
        val batchId: BatchId,
        override val infoButtonTooltip: InfoButtonTooltipData?,
    ) : BatchInfoData()

    /**
     * Ready info: the link text and URL are each nullable.
     */
    data class Default(
        val infoTitle: String,
        val infoDescription: String,
        val linkText: String?,
        val linkUrl: String?,
        override val infoButtonTooltip: InfoButtonTooltipData?,
    ) : BatchInfoData()
}
