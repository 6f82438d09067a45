/*
 * Adds each view state it receives to the batch and meta fixed at construction, emitting one
 * triple per state; ScreenLoadHandler makes one per pair and feeds it a single state.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadStateTripleHandler(
    private val batch: ISBatch,
    private val checkout: OmegaStateBypassCheckout.MetaBypassCheckout
) : Function<BypassCheckoutState, Observable<Triple<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout, BypassCheckoutState>>> {

    override fun apply(state: BypassCheckoutState): Observable<Triple<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout, BypassCheckoutState>> {
        return Observable.just(Triple(batch, checkout, state))
    }
}
