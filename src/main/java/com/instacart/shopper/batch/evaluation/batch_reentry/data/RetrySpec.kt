/*
 * Retry count and backoff upper bound passed to retryExponential.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import kotlin.time.Duration

internal data class RetrySpec(
    val count: Int,
    val upperBound: Duration
)
