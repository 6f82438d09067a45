/*
 * Handles a move-back event by moving omega to the previous state; the returned Maybe completes
 * empty once the move finishes, or fails with the move's error.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class MoveBackHandler(private val vm: BypassCheckoutVM): Function<BypassCheckoutEvent.MoveBack, Maybe<BypassCheckoutResult>> {

    override fun apply(event: BypassCheckoutEvent.MoveBack): Maybe<BypassCheckoutResult> {
        return vm.omega
            .move(OmegaState.MoveType.PREV)
            .andThen(Maybe.empty())
    }
}
