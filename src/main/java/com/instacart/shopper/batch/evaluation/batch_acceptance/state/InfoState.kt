/*
 * Either a BatchId still awaiting a fetch, or a title and description with optional link text and
 * URL.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.common.BatchId

sealed interface InfoState {
  data class ShouldFetch(val batchId: BatchId) : InfoState

  data class Default(
    val title: String,
    val description: String,
    val linkText: String?,
    val linkUrl: String?
  ) : InfoState
}
