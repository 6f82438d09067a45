/*
 * A file-private () -> Unit callback object whose invoke has no effect.
 */
package com.instacart.shopper.picking.item.details

private object PartialReplacementActionSheetNoOp : () -> Unit {
    override fun invoke() {}
}
