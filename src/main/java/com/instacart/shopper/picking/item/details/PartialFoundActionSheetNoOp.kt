/*
 * A file-private () -> Unit object whose invoke does nothing.
 */
package com.instacart.shopper.picking.item.details

private object PartialFoundActionSheetNoOp : () -> Unit {
    override fun invoke() {
    }
}
