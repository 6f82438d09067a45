/*
 * Passes only BypassUpdate.Failure results; any other Shop2BagResult fails the test.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Predicate

object Shop2BagVMBypassPoll4 : Predicate<Shop2BagResult> {
  override fun test(t: Shop2BagResult): Boolean = t is Shop2BagResult.BypassUpdate.Failure
}
