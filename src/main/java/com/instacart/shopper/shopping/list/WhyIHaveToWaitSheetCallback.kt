package com.instacart.shopper.shopping.list

/**
 * Does nothing when invoked; private, so visible only inside this file.
 */
private object WhyIHaveToWaitSheetCallback : () -> Unit {
    override fun invoke() {
    }
}
