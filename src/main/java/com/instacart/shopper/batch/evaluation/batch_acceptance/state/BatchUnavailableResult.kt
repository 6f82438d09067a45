/*
 * Internal view result wrapping a single BatchUnavailableEffect value.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

internal data class BatchUnavailableResult(val effect: BatchUnavailableEffect): ViewResult()
