/*
 * Passes when there are no confirmation-required cards; a null list and an empty list both pass.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Predicate

class Shop2BagVMOnNext111(private val vm: Shop2BagVM) : Predicate<Shop2BagState> {
  override fun test(t: Shop2BagState): Boolean = vm.findConfirmationRequiredCards(t)?.isEmpty() != false
}
