package com.instacart.shopper.analytics.structured

/**
 * StructuredEvent pairing a batch ID with a StructuredReturnBatchIssueOption, both required.
 */
data class StructuredEventReturnsHelpGetHelpClicked(
    val batchId: Long,
    val returnBatchIssueOption: StructuredReturnBatchIssueOption
) : StructuredEvent
