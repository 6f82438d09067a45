/*
 * On screen load, subscribes to the bypass checkout meta from omega and, for each meta it emits,
 * refreshes checkout statuses and maps every response to a checkout process result.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnBypassPoll<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(t: Any) = (t as BypassCheckoutEvent.ScreenLoad).let {
    // No take(1) here, so every new meta emission starts another refresh, and flatMap keeps
    // earlier ones running alongside it.
    vm.omega.meta(OmegaStateBypassCheckout.MetaBypassCheckout::class).flatMap(OnBypassPollRefresh<Any, Any>(vm))
  }
}
