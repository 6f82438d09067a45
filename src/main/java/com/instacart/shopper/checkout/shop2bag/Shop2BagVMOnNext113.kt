/*
 * Ignores the incoming state and returns Shop2BagVM.nextResult for the state captured at
 * construction.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class Shop2BagVMOnNext113(private val vs: Shop2BagState, private val vm: Shop2BagVM) : Function<Shop2BagState, Observable<Shop2BagResult>> {
  override fun apply(t: Shop2BagState): Observable<Shop2BagResult> = vm.nextResult(vs)
}
