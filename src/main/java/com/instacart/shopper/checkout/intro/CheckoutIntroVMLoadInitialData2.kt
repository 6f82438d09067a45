/*
 * Determines which presented deliveries are already checkout-completed by fetching each one, then
 * pairs the unchanged IntroData with the set of their ids. flatMap subscribes to every lookup, so
 * results can arrive in any order; each lookup yields its delivery id or the sentinel -1, and
 * lookup errors also become -1. The sentinel is dropped before the set is built, and an experiment
 * decides whether completion also requires the current batch id.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CheckoutIntroVMLoadInitialData2(
    private val vm: CheckoutIntroVM
) : Function<IntroData, ObservableSource<Pair<IntroData, Set<Long>>>> {

    override fun apply(t: IntroData): ObservableSource<Pair<IntroData, Set<Long>>> {
        return when {
            // An empty delivery list short-circuits to an empty set without any lookups.
            t.presentedOrderDeliveries.isEmpty() -> Observable.just(t to emptySet())
            else -> {
                val deliveries = t.presentedOrderDeliveries
                // Because each inner error is replaced with -1, one failing fetch cannot fail the
                // whole step; toList's size argument only hints capacity, and the list is emitted
                // once every lookup completes.
                Observable.fromIterable(deliveries)
                    .flatMap({ cached ->
                        vm.orderDeliveryApi.deliveryOnce(cached.id)
                            .toObservable()
                            .map { optional ->
                                val value = optional.value as ISOrderDelivery?
                                val settings: OrderDeliveryClientSettings? = value?.clientSettings
                                val roulette = vm.roulette
                                val experiment: FeatureExperiment<String> =
                                    Features.newExperiment("mp_shopper_txn_checkout_completed_include_batch_id")
                                // CONTROL requires only a non-null checkoutCompleted; any other
                                // variant also requires the batch id's string form in
                                // checkoutCompletedKeys, so batch 42 needs "42" among the keys.
                                val checkoutCompleted = when {
                                    (roulette.client as RouletteClient).evaluate(experiment) == "CONTROL" -> {
                                        settings?.checkoutCompleted != null
                                    }
                                    else -> {
                                        settings?.checkoutCompleted != null &&
                                            settings.checkoutCompletedKeys.contains(vm.batchId.value.toString())
                                    }
                                }
                                // -1 covers both a delivery that is not completed and a missing
                                // delivery value; it is filtered out below.
                                if (checkoutCompleted) value?.id ?: -1L else -1L
                            }
                            .onErrorReturnItem(-1L)
                    }, false)
                    .toList(deliveries.size)
                    .toObservable()
                    .map { result ->
                        val resolved = result.filter { it != -1L }.toSet()
                        t to resolved
                    }
            }
        }
    }
}
