/*
 * Copies the response's allow_unattended_transition flag into hasMiaAttendedToUnattended on the
 * held partial load state and keeps every other field.
 */
package com.instacart.shopper.delivering.activedelivery

import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.GetUnattendedOrderDeliveryTransitionResponse
import io.reactivex.rxjava3.functions.Function

class ScreenLoadUnattendedState(
  private val partialLoadState: PartialLoadState
) : Function<GetUnattendedOrderDeliveryTransitionResponse, PartialLoadState> {
  override fun apply(t: GetUnattendedOrderDeliveryTransitionResponse): PartialLoadState {
    return partialLoadState.copy(
      hasMiaAttendedToUnattended = t.allow_unattended_transition
    )
  }
}
