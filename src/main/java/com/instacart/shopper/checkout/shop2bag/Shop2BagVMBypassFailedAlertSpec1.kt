/*
 * Invoking this object sends a new StartStandardCheckout event to the Shop2BagVM.
 */
package com.instacart.shopper.checkout.shop2bag

class Shop2BagVMBypassFailedAlertSpec1(private val vm: Shop2BagVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(Shop2BagEvent.StartStandardCheckout())
    }
}
