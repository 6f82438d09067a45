/*
 * Input to post: batch, issue and reason ids, optional free text, and affected items.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

data class PostResultAction(
    val batchId: Long,
    val issueTypeId: String,
    val reasonTypeId: String?,
    val reasonFreeFormText: String?,
    val itemsIds: List<Long>
)
