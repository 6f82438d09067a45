/*
 * Loads the shop-to-bag screen by combining the checkout meta, the screen-details RPC data and the
 * locally stored delivery into one shared stream. Every combined update becomes a screen-load
 * result. Only the first update tracks the view event and starts polling: for a bypass checkout,
 * the checkout-process poll merged with the bypass failure relay; otherwise the card poll.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.omega.state.OmegaStateCheckout
import com.jakewharton.rx3.replayingShare

import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadHandler(private val vm: Shop2BagVM) : Function<Shop2BagEvent.ScreenLoad, Observable<Shop2BagResult>> {
    override fun apply(t: Shop2BagEvent.ScreenLoad): Observable<Shop2BagResult> {
        val meta = vm.omega._helper.meta(OmegaStateCheckout.MetaCheckout::class)
        val rpc: Observable<GetScreenDetailsResponse> =
            vm.omega.stateRpcData(GetScreenDetailsResponse::class, false)
        // Converted to an Observable so it can join combineLatest, which emits only after all
        // three sources have produced a value.
        val delivery =
            vm.deliveryRepo.deliveryOnce(vm.deliveryId).map(Shop2BagVMObserveRpcData1).toObservable()
        // replayingShare lets both merged branches share one upstream subscription and gives the
        // latest combined value to a subscriber that arrives later.
        val state = Observable.combineLatest(meta, rpc, delivery, Shop2BagVMObserveRpcData2).replayingShare()
        // In both branches, first throws NoSuchElementException if the RPC data lists no delivery
        // with this id, which errors the whole merged stream.
        return Observable.mergeArray(
            state.map { (metaCheckout, checkout, delivery) ->
                val currentDelivery =
                    checkout.checkout_order_deliveries.first { it.order_delivery_id == vm.deliveryId }
                val steps = vm.steps(
                    warehouse = checkout.warehouse,
                    delivery = currentDelivery,
                    offlineShop2BagDelivery = delivery,
                    metaCheckout = metaCheckout,
                    trackingCards = null
                )
                vm.screenLoadResult(
                    currentDelivery,
                    delivery,
                    steps
                )
            },
            state.take(1).flatMap { (metaCheckout, checkout, delivery) ->
                val currentDelivery =
                    checkout.checkout_order_deliveries.first { it.order_delivery_id == vm.deliveryId }
                val steps = vm.steps(
                    warehouse = checkout.warehouse,
                    delivery = currentDelivery,
                    offlineShop2BagDelivery = delivery,
                    metaCheckout = metaCheckout,
                    trackingCards = null
                )
                // Tracked once per subscription, because this branch only sees the first combined
                // state.
                vm.analytics.track(Shop2BagAnalyticsEvent.View(steps))

                // Missing checkout options count as no bypass.
                val hasBypassCheckout = currentDelivery.checkout_options?.has_bypass_checkout == true

                if (hasBypassCheckout) {
                    // Skip-payment notifications are added only when the first step is
                    // SkipPaymentLoading.
                    val fallback = if (steps.firstOrNull() is Shop2BagStep.SkipPaymentLoading) {
                        vm.skipPaymentNotifications()
                    } else {
                        // The fallback is merged after takeUntil, so it is not ended when
                        // Shop2BagVMBypassPoll4 matches.
                        Observable.empty<Shop2BagResult>()
                    }

                    // takeUntil ends both the relay and the poll as soon as
                    // Shop2BagVMBypassPoll4 matches. The matching item is still emitted.
                    Observable.mergeArray(
                        vm.bypassFailureRelay,
                        vm.checkoutStatusApi
                            .pollForCheckoutProcess(vm.batchId.value, vm.deliveryId)
                            .filter(Shop2BagVMBypassPoll1)
                            .take(1)
                            .flatMap(Shop2BagVMBypassPoll2(vm), false)
                            .map(
                                Shop2BagVMBypassPoll3(
                                    vm = vm,
                                    warehouse = checkout.warehouse,
                                    delivery = currentDelivery,
                                    localDelivery = delivery,
                                    meta = metaCheckout
                                )
                            )
                    )
                        .takeUntil(Shop2BagVMBypassPoll4)
                        .doOnNext(Shop2BagVMBypassPoll5(vm))
                        .mergeWith(fallback)
                } else {
                    // onErrorComplete ends this card poll quietly on error. The bypass branch has
                    // no such handler, so its errors reach downstream.
                    vm.checkoutStatusApi.pollForCards(
                        batchId = vm.batchId.value,
                        deliveryId = vm.deliveryId
                    )
                        .map(
                            Shop2BagVMCheckoutCardPoll1(
                                vm,
                                warehouse = checkout.warehouse,
                                delivery = currentDelivery,
                                localDelivery = delivery,
                                meta = metaCheckout
                            )
                        )
                        .onErrorComplete()
                }
            }
        )
    }
}
