/*
 * Each run records a verify_id_completed event through the view model for the captured state, with
 * no extra properties.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Action

internal class VerifyIdCompletedAction(
    private val vm: ActiveDeliveryVM,
    private val state: ActiveDeliveryState
) : Action {
    override fun run() {
        vm.track(state, "verify_id_completed", emptyMap())
    }
}
