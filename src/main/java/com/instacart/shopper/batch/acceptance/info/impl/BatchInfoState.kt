/*
 * Holds batch info and error content, both null until values are supplied.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class BatchInfoState(
    val batchInfo: BatchInfo? = null,
    val errorContentSpec: ErrorContentSpec? = null
)
