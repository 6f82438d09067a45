/*
 * Turns a start-timer event and a view state into the results that count down to the unattended
 * photo step. It builds an UnattendedRoute from the VM's batch and delivery ids and the customer
 * name. It then either emits the photo effect at once, or ticks once a second while
 * StartTimerTickPredicate decides when to stop and StartTimerTickFunction maps each tick.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.delivering.state.rpc.customerNameWithLastInitial
import com.instacart.shopper.delivering.unattended.UnattendedRoute
import com.instacart.shopper.navigation.helper.BatchSupportType

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

class OnStartTimerEffectMapper(
    private val vm: CustomerMiaToUnattendedVM,
    private val event: CustomerMiaToUnattendedEvent.StartTimer
) : Function<ViewState, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(viewState: ViewState): ObservableSource<CustomerMiaToUnattendedResult> {
        // Throws if the delivering order delivery is null, so the incoming view state must already
        // carry one.
        val delivering = viewState.deliveringOrderDelivery!!
        val route = UnattendedRoute(
            batchId = vm.batchId,
            deliveryId = vm.deliveryId,
            batchSupportType = BatchSupportType.DELIVERY_DETAILS,
            customerNameWithLastInitial = delivering.customerNameWithLastInitial.orEmpty()
        )

        // A timer already at zero or below skips the countdown and opens the photo step straight
        // away.
        return if (event.timerRemainingInSecond <= 0) {
            Observable.just(CustomerMiaToUnattendedResult.Effect(CustomerMiaToUnattendedEffect.UnattendedPhoto(route)))
        } else {
            // The first tick, with value 0, arrives one second after subscription on the VM's io
            // scheduler.
            Observable.interval(1, 1, TimeUnit.SECONDS, vm.ioScheduler)
                .takeUntil(StartTimerTickPredicate(event))
                .flatMap(StartTimerTickFunction(event, route))
        }
    }
}
