/*
 * Result that wraps a ViewEffect, so effects can travel alongside ordinary results.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

data class ViewEffectResult(
    val effect: ViewEffect
): ViewResult()
