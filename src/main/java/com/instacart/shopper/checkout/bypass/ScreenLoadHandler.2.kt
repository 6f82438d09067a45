package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.checkout.bypass.BypassCheckoutEvent.ScreenLoad
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.MetaBypassCheckout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Combines the batch stream with the bypass checkout meta and maps every change to a screen update.
 */
internal class ScreenLoadHandler(
  private val vm: BypassCheckoutVM
) : Function<ScreenLoad, Observable<BypassCheckoutResult>> {
  override fun apply(t: ScreenLoad): Observable<BypassCheckoutResult> {
    return with(vm) {
      // Any batch or meta change re-runs the chain; batch emissions without a value are dropped,
      // so nothing emits until a batch exists.
      Observable.combineLatest(
        batchApi.batchStream(batchId.value, true)
          .flatMap { it.value?.let(Observable::just) ?: Observable.empty() },
        omega._helper.meta(MetaBypassCheckout::class)
      ) { batch, meta -> Pair(batch, meta) }
        .switchMap(ScreenLoadSwitchMap(vm))
        .filter(ScreenLoadFilter<Any>(vm = vm))
        .flatMap(ScreenLoadMapper<Any, Any>(vm = vm))
    }
  }
}
