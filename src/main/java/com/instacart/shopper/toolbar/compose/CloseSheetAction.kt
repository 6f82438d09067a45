package com.instacart.shopper.toolbar.compose

/**
 * The close button of the overflow sheet only closes it.
 */
internal class CloseSheetAction : () -> Unit {
    override fun invoke() {
    }
}
