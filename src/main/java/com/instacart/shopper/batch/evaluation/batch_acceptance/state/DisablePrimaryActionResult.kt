/*
 * Internal data-free singleton ViewResult; every reference shares one instance.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

internal object DisablePrimaryActionResult : ViewResult()
