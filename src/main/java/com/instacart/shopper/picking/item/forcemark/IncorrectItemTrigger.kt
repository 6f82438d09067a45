/*
 * Wraps an activity in a no-argument function that finishes it when invoked.
 */
package com.instacart.shopper.picking.item.forcemark

internal class IncorrectItemTrigger(
    private val activity: IncorrectItemActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
