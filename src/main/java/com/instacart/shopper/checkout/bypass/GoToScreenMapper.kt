/*
 * Turns a go-to-linked-screen event into a stream of results chosen by screen type. BAGGING and
 * SCAN_ORDER move omega to the next state and emit nothing. FIND_AREA, EXIT and INFORMATIONAL emit
 * nothing at all. SCAN reads view states and passes them through the two scan mappers.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class GoToScreenMapper(
    private val vm: BypassCheckoutVM
) : Function<BypassCheckoutEvent.GoToLinkedScreen, Observable<BypassCheckoutResult>> {

    override fun apply(event: BypassCheckoutEvent.GoToLinkedScreen): Observable<BypassCheckoutResult> {
        return when (event.type) {
            OmegaStateBypassCheckout.Type.BAGGING -> {
                // andThen waits for the move to complete before switching to the empty stream, so
                // the caller sees only completion, or the move's error.
                vm.omega.move(OmegaState.MoveType.NEXT)
                    .andThen(Observable.empty<BypassCheckoutResult>())
            }
            OmegaStateBypassCheckout.Type.FIND_AREA -> {
                Observable.empty()
            }
            OmegaStateBypassCheckout.Type.SCAN -> {
                // take(1) comes after the first flatMap, so only the first item that mapper emits
                // reaches the second mapper, and later view states are ignored.
                vm.viewState
                    .flatMap(OnGoToScreenMapNotNull<Any, Any>(), false)
                    .take(1)
                    .flatMap(OnGoToScreenMap<Any, Any>(vm), false)
                    .cast(BypassCheckoutResult::class.java)
            }
            OmegaStateBypassCheckout.Type.EXIT -> {
                Observable.empty()
            }
            OmegaStateBypassCheckout.Type.INFORMATIONAL -> {
                Observable.empty()
            }
            OmegaStateBypassCheckout.Type.SCAN_ORDER -> {
                vm.omega.move(OmegaState.MoveType.NEXT)
                    .andThen(Observable.empty<BypassCheckoutResult>())
            }
        }
    }
}
