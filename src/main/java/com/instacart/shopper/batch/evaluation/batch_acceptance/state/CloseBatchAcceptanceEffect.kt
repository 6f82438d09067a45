/*
 * Data-free singleton ViewEffect; all uses share one instance.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

object CloseBatchAcceptanceEffect : ViewEffect()
