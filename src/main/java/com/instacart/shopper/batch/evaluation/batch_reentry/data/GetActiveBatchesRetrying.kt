/*
 * Default GetActiveBatches retries: three, with backoff bounded by six seconds; experiment
 * variants use a one-minute bound.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

internal val DefaultRetrySpec = RetrySpec(
    count = 3,
    upperBound = 6.seconds,
)

internal val VariantUpperBound = 1.minutes
