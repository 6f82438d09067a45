/*
 * Advances past the bypass checkout for the given data: at once if one of its order deliveries is
 * already approved, otherwise only after the refreshed statuses report approval.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MoveForwardDataHandler(private val vm: BypassCheckoutVM) : Function<BypassCheckoutData, Observable<BypassCheckoutResult>> {

    override fun apply(data: BypassCheckoutData): Observable<BypassCheckoutResult> {
        val batch = data.batch
        val meta = data.metaBypassCheckout

        // Order deliveries of the batch that belong to this checkout
        val orderDeliveries = batch
            .orderDeliveries
            .filter {
                meta.orderDeliveryIds.contains(it.id)
            }

        // If any of them is already approved, move on right away
        if (orderDeliveries.any {
                it.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.APPROVED
            }) {
            return vm.omega
                .move(OmegaState.MoveType.NEXT)
                .andThen(Observable.just(BypassCheckoutResult.SetLoading(false)))
        }

        // SetLoading(true) is emitted first. Non-approved responses are dropped and the first
        // approved one goes to MoveForwardSuccessHandler; a failure, or 90 seconds on the io
        // scheduler without an approved response, routes to MoveForwardErrorHandler instead.
        return vm
            .bypassCheckoutApi
            .refreshCheckoutStatuses(vm.batchId.value, meta)
            .filter(ApprovedCheckoutPredicate)
            .take(1)
            .timeout(90, TimeUnit.SECONDS, Schedulers.io())
            .flatMap(MoveForwardSuccessHandler(vm), false)
            .onErrorResumeNext(MoveForwardErrorHandler(vm))
            .startWith(Observable.just(BypassCheckoutResult.SetLoading(true)))
    }
}
