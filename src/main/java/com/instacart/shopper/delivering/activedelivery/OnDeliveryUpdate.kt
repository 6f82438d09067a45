/*
 * Turns an optional delivery update into results. An absent delivery yields nothing, and a present
 * one becomes a DeliveryUpdated result. The exception is when every scan and gather step is
 * finished or failed and arrival is unconfirmed: then the view model's arrival confirmation runs
 * on the first non-empty view state.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.isDeliveryScan
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnDeliveryUpdate(
    private val vm: ActiveDeliveryVM,
) : Function<ISOptional<ISOrderDelivery>, Observable<Result>> {
    override fun apply(data: ISOptional<ISOrderDelivery>): Observable<Result> {
        if (data.isPresent) {
            val delivery = data.value()

            // Once every scan and gather step is done or failed, arrival still has to be confirmed
            val reviewSteps = delivery.clientSettings.instructSteps.filter {
                it.type.isDeliveryScan() || it.type == StepType.GATHER_ITEMS
            }
            // The isNotEmpty check matters because all() on an empty list is true. A null
            // hasConfirmedArrival counts as unconfirmed.
            if (reviewSteps.isNotEmpty() &&
                reviewSteps.all { it.isDone || it.state == StepState.ERROR } &&
                delivery.clientSettings?.hasConfirmedArrival != true
            ) {
                return vm.viewState
                    .filter { it.isNotEmpty() }
                    .take(1)
                    .flatMap { state -> vm.confirmArrivalClicked(state.copy(delivery = delivery)) }
            }

            return Observable
                .just(Result.DeliveryUpdated(delivery))
        }

        return Observable.empty()
    }
}
