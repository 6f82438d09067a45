/*
 * Records the same verify_id_completed event as VerifyIdCompletedAction for every result it
 * receives, ignoring the result's content.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Consumer

internal class VerifyIdCompletedConsumer(
    private val vm: ActiveDeliveryVM,
    private val state: ActiveDeliveryState
) : Consumer<Result> {
    override fun accept(result: Result) {
        vm.track(state, "verify_id_completed", emptyMap())
    }
}
