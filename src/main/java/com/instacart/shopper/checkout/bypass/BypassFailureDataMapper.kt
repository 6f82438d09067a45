/*
 * Pulls the bypass checkout metadata out of a state as a one-item stream. When the data or the
 * metadata is null, the stream is empty, so later steps run only when metadata exists.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BypassFailureDataMapper<T, R> : Function<BypassCheckoutState, Observable<OmegaStateBypassCheckout.MetaBypassCheckout>> {
    override fun apply(result: BypassCheckoutState): Observable<OmegaStateBypassCheckout.MetaBypassCheckout> {
        return result.data?.metaBypassCheckout?.let { metaBypassCheckout -> Observable.just(metaBypassCheckout) }
            ?: Observable.empty()
    }
}
