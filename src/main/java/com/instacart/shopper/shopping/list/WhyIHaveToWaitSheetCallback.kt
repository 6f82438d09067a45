package com.instacart.shopper.shopping.list

/**
 * Does nothing when invoked; the why-do-I-have-to-wait sheet's dismiss callback.
 */
internal object WhyIHaveToWaitSheetCallback : () -> Unit {
    override fun invoke() {
    }
}
