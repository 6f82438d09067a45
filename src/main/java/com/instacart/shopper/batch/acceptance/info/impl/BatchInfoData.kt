/*
 * Holds the info screen's intent values; each may be null, batchId when unusable.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.shopper.batch.common.BatchId

data class BatchInfoData(
    val title: String?,
    val content: String?,
    val linkText: String?,
    val url: String?,
    val batchId: BatchId?,
)
