/*
 * View result holding a loading flag, an optional Intent and an optional error, defaulting to
 * false and nulls.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import android.content.Intent

data class AcceptBatchResult(
    val loading: Boolean = false,
    val intent: Intent? = null,
    val error: Throwable? = null
) : ViewResult()
