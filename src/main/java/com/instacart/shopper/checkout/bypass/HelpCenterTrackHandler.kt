/*
 * Logs a help-center tap from the bypass hub with the batch id and the meta's warehouse ids, then
 * emits no result.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HelpCenterTrackHandler(
    private val vm: BypassCheckoutVM
) : Function<BypassCheckoutData, Observable<BypassCheckoutResult>> {

    override fun apply(data: BypassCheckoutData): Observable<BypassCheckoutResult> {
        val meta = data.metaBypassCheckout
        // The other arguments are fixed at -1 or empty strings here; the call runs when apply is
        // invoked, before the returned stream is subscribed.
        vm.analytics.trackHelpCenterTapped(
            vm.batchId.value,
            -1,
            meta.warehouseId,
            meta.warehouseLocationId,
            -1,
            -1,
            "",
            "",
            CheckoutAnalytics.CheckoutSourceScreen.BYPASS_HUB
        )
        return Observable.empty()
    }
}
