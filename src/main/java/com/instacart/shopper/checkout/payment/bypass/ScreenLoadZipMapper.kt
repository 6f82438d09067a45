/*
 * On a ScreenLoad event, loads the screen details and the elapsed footer delay and zips them into
 * one value. It then zips that with the observed driver and flatMaps the combined tuple into
 * ScreenLoadDetailsMapper, which produces every result for the screen.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.api.ext.mapNotNull
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables

class ScreenLoadZipMapper(
    private val vm: CheckoutPaymentBypassVM
) : Function<CheckoutPaymentBypassEvent.ScreenLoad, ObservableSource<out CheckoutPaymentBypassResult>> {
    /**
     * zip pairs emissions by index and waits for each source, so nothing is emitted until details,
     * delay and a driver have all arrived. The event's own fields are not read.
     */
    override fun apply(t: CheckoutPaymentBypassEvent.ScreenLoad): ObservableSource<out CheckoutPaymentBypassResult> =

        Observables.zip(
            // Pair the screen details with the elapsed delivery done button delay.
            Observables.zip(
                vm.loadScreen.omega.stateRpcData(GetScreenDetailsResponse::class, false)
                    .map(ScreenDetailsMapper(loadScreen = vm.loadScreen)),
                vm.deliveryDoneButtonDelayElapsedRepository.orderDeliveryApi
                    .deliveryOnce(vm.deliveryDoneButtonDelayElapsedRepository.deliveryId)
                    .map(CheckoutBypassDelayDurationElapsedMapper)
                    .toObservable(),
            )
                .map(LoadScreenDetailsMapper),
            vm.driverRepo.observeDriver()
                .mapNotNull(),
        )
            .flatMap(
                ScreenLoadDetailsMapper(vm)
            )
}
