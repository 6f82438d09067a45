/*
 * Decides where tapping scan code leads, based on the bypass checkout meta. If the scan
 * instruction is completed, it emits an effect that navigates to the scan code screen for the
 * batch. Otherwise it moves omega with the tapped-scan-code move type and emits nothing.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class OnGoToScreenMap<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(it: Any) = (it as OmegaStateBypassCheckout.MetaBypassCheckout).let {
    if (it.scanInstructionStatus == OmegaStateBypassCheckout.CheckoutInstructionStatus.COMPLETED) {
      Route.Checkout.ScanCode(vm.batchId.value)
        .let { BypassCheckoutEffect.NavigateTo(it) }
        .let { BypassCheckoutResult.EffectResult(it) }
        .let { Observable.just(it) }
    } else {
      // andThen with an empty observable completes once the move finishes, so no result reaches
      // the screen.
      vm.omega.move(OmegaState.MoveType.TAPPED_SCAN_CODE).andThen(
        ObservableEmpty.INSTANCE
      )
    }
  }
}
