/*
 * Turns bypass checkout metadata into a BypassFailure effect that carries it. Its input type
 * matches the output of BypassFailureDataMapper.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BypassFailureEffectFunction<T, R>(private val vm: BypassCheckoutVM) : Function<OmegaStateBypassCheckout.MetaBypassCheckout, Observable<BypassCheckoutEffect.BypassFailure>> {
    override fun apply(metaBypassCheckout: OmegaStateBypassCheckout.MetaBypassCheckout): Observable<BypassCheckoutEffect.BypassFailure> {
        // Logging happens when apply is called, once per metadata item and before the effect is
        // emitted, with null passed as the second argument.
        vm.analytics.trackBypassFallbackDialogShown(
            vm.batchId.value,
            null,
            metaBypassCheckout.warehouseId,
            metaBypassCheckout.warehouseLocationId
        )
        return Observable.just(BypassCheckoutEffect.BypassFailure(metaBypassCheckout))
    }
}
