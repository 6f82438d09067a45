package com.instacart.shopper.shopping.list

/**
 * Does nothing when invoked; private, so visible only inside this file.
 */
private object ContactCareInfoSheetCallback : () -> Unit {
    override fun invoke() {
    }
}
