/*
 * Shared stateless callback whose invoke does nothing at all.
 */
package com.instacart.shopper.delivering.intro

private object FinishedCardNoopLambda : () -> Unit {
    override fun invoke() {}
}
