/*
 * Sealed root of all view results, so a when over them can be exhaustive.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

sealed class ViewResult
