package com.instacart.shopper.shopping.list

/**
 * Does nothing when invoked; the contact care sheet's dismiss request.
 */
internal object ContactCareInfoSheetCallback : () -> Unit {
    override fun invoke() {
    }
}
