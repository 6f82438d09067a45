/*
 * Forwards each Shop2BagEvent it receives into Shop2BagVM.processInput.
 */
package com.instacart.shopper.checkout.shop2bag

class Shop2BagVMEventToResults21(private val vm: Shop2BagVM) : Function1<Shop2BagEvent, Unit> {
  override fun invoke(p1: Shop2BagEvent) {
    vm.processInput(p1)
  }
}
