/*
 * On going forward from an instruction, takes the first view state that has data and maps it,
 * together with the event's instruction type, to a selected-instruction result.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnGoToNextInstruction<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(t: Any) = (t as BypassCheckoutEvent.GoForwardFromInstruction).type.let { type ->
    vm.viewState.flatMap(OnGoToNextInstructionMapNotNull<Any, Any>()).take(1)
      .map(OnGoToNextInstructionMap<Any, Any>(type, vm))
  }
}
