/*
 * Result setting the scrim; with no argument it defaults to no scrim.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

data class ScrimResult(
    val withScrim: Boolean = false,
): ViewResult()
