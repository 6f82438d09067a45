/*
 * Action that increments the accept-button-tapped counter without tags, for when tag lookup is
 * skipped.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.functions.Action

class BatchAcceptISSVMAcceptButtonTappedIncrement(
    private val vm: BatchAcceptISSVM<*>
) : Action {
    override fun run() {
        vm.clientMonitoring.increment("batch_acceptance.accept_button_tapped", null)
    }
}
