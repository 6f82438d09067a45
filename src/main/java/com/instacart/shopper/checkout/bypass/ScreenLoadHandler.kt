package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadHandler(val vm: BypassCheckoutVM) : Function<Pair<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout>, Observable<Triple<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout, BypassCheckoutState>>> {

    override fun apply(pair: Pair<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout>): Observable<Triple<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout, BypassCheckoutState>> {
        val batch = pair.first
        val checkout = pair.second

        // Uses the first emitted view state, whether or not it has data. Each pair therefore
        // yields at most one triple.
        return vm
            .viewState
            .take(1)
            .flatMap(ScreenLoadStateTripleHandler(batch, checkout), false)
    }
}
