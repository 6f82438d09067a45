/*
 * On each move-forward event, reads the current view state once and logs a checkout-finished
 * analytics event with the finished delivery ids and warehouse details. It then asks omega to move
 * to the next state. It never emits a result, and when the state has no intro meta, neither the
 * analytics nor the move happens.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

internal class MoveForwardFlatMap(private val vm: CheckoutIntroVM) : ObservableTransformer<CheckoutIntroEvent.MoveForward, CheckoutIntroResult> {
    override fun apply(upstream: Observable<CheckoutIntroEvent.MoveForward>): Observable<CheckoutIntroResult> {
        return upstream.flatMap {
            // take(1) uses only the state current at the event, so later state changes do not
            // trigger another move.
            vm.viewState
                .take(1)
                .flatMapMaybe { state ->
                    state.data?.meta?.let { meta ->
                        vm.analytics.track(
                            AnalyticsEvent(
                                event = "batch.checkout.finished",
                                properties = mapOf(
                                    "batch_id" to vm.batchId.value,
                                    "actioned_order_deliveries" to state.uiState.finishedDeliveryIds.toList(),
                                    "warehouse_id" to meta.warehouseId,
                                    "warehouse_location_id" to meta.warehouseLocationId,
                                ),
                            ),
                        )
                        // The stream completes empty once the move finishes; a failing move
                        // surfaces as an error on the result stream.
                        vm.omega.move(OmegaState.MoveType.NEXT).andThen(Maybe.empty<CheckoutIntroResult>())
                    } ?: Maybe.empty<CheckoutIntroResult>()
                }
        }
    }
}
