/*
 * Wraps the heavy-order opt-in update in a Completable that, when subscribed, calls
 * UpdateHeavyOrderPreferences on the IO dispatcher with allow_heavy_orders set to the
 * constructor's optIn.
 */
package com.instacart.shopper.preferences.heavy.order.proto

import instacart.fulfillment.public_apis.heavy_order_preferences.v1.UpdateHeavyOrderPreferencesRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier
import kotlinx.coroutines.rx3.rxCompletable

internal class SaveHeavyOrderPreferencesSupplier(
    private val impl: SaveHeavyOrderPreferencesImpl,
    private val optIn: Boolean
) : Supplier<Completable> {

    /**
     * The response is discarded; subscribers only see completion or the call's error, and no retry
     * is applied here.
     */
    override fun get(): Completable = rxCompletable(impl.ioDispatcher) {
        impl.serviceApi.UpdateHeavyOrderPreferences(
            UpdateHeavyOrderPreferencesRequest(
                allow_heavy_orders = optIn
            )
        )
    }
}
