/*
 * Fetches fresh checkout statuses for the current batch using the given bypass checkout meta. Each
 * response is then mapped to a checkout process result by a mapper that keeps this same meta for
 * its analytics.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnBypassPollRefresh<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(it: Any) = (it as OmegaStateBypassCheckout.MetaBypassCheckout).let { metaBypassCheckout ->
    vm.bypassCheckoutApi.refreshCheckoutStatuses(
      vm.batchId.value,
      metaBypassCheckout
    ).map(OnBypassPollCheckoutProcess<Any, Any>(vm, metaBypassCheckout))
  }
}
