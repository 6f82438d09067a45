/*
 * Sets the undeliverable-button toggle on the partial load state and makes sure the delivery has
 * instruction steps, creating and saving them when none are stored. The state is emitted paired
 * with the delivery, whose steps are replaced only after the save completes.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadInstructSteps(
  private val vm: ActiveDeliveryVM
) : Function<PartialLoadState, Observable<Pair<PartialLoadState, ISOrderDelivery>>> {
  override fun apply(t: PartialLoadState): Observable<Pair<PartialLoadState, ISOrderDelivery>> {
    // The cast throws if the endpoint is not a RouletteClient.
    val client = vm.rouletteApi.endpoint as RouletteClient
    val partialState = t.copy(
      isUndeliverableEnabled = client.evaluate(
        FeatureToggle("shopper_delivery_android_undeliverable_button")
      )
    )
    val delivery = partialState.delivery
    // When the stored steps are empty, they are built from the delivering order and saved. When
    // steps are already present this yields null, so nothing is written and the delivery is
    // emitted unchanged.
    val instructSteps = if (delivery.clientSettings.instructSteps.isEmpty()) {
      delivery.clientSettings.instructSteps
        .ifEmpty { vm.deliveryInstructUtil.createSteps(partialState.deliveringOrderDelivery) }
    } else {
      null
    }

    return if (instructSteps != null) {
      updateInstructStepsCompletable(vm.deliveryRepo, instructSteps, vm.deliveryId)
        .andThen(
          Observable.fromCallable(
            ScreenLoadInstructStepsCallable(delivery, instructSteps, partialState)
          )
        )
    } else {
      Observable.just(Pair(partialState, delivery))
    }
  }
}
