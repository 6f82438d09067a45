/*
 * Function object that, when invoked, sends one GotItClick event to the supplied event callback.
 */
package com.instacart.shopper.picking.cancel.order.success

private class CancelOrderSuccessTransformerImplTransform3(
    private val events: (CancelOrderSuccessEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        events(CancelOrderSuccessEvent.GotItClick)
    }
}
