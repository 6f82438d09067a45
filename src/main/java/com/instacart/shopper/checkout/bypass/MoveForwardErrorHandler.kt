/*
 * Recovers from a failed or timed-out approval wait by reading view states, taking the first item
 * from InitiateBypassFallbackMapNotNull and handing it to InitiateBypassFallbackManualFallback;
 * the error itself is not used.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class MoveForwardErrorHandler(private val vm: BypassCheckoutVM) : Function<Throwable, Observable<BypassCheckoutResult>> {

    override fun apply(error: Throwable): Observable<BypassCheckoutResult> {
        return vm
            .viewState
            .flatMap(InitiateBypassFallbackMapNotNull<Any, Any>(), false)
            .take(1)
            .flatMap(InitiateBypassFallbackManualFallback<Any, Any>(vm), false)
            .cast(BypassCheckoutResult::class.java)
    }
}
