/*
 * Invoking this object passes a new StartStandardCheckout event into the Shop2BagVM's
 * processInput.
 */
package com.instacart.shopper.checkout.shop2bag

class Shop2BagVMBypassFailedAlertSpec2(private val vm: Shop2BagVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(Shop2BagEvent.StartStandardCheckout())
    }
}
