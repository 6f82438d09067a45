/*
 * Singleton callback with an empty invoke, so calling it has no effect.
 */
package com.instacart.shopper.delivering.intro

private object OnGoingCardNoopLambda : () -> Unit {
    override fun invoke() {}
}
