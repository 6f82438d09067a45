/*
 * Function object whose invoke forwards to the onRetry callback given at construction.
 */
package com.instacart.shopper.safety.emergency_services

private class RetryLambda(
    private val onRetry: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onRetry()
    }
}
