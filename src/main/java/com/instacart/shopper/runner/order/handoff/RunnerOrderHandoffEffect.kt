/*
 * Holds the one-off effects of the handoff screen; calling a customer takes a single delivery id.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.mvi.MviEffect

sealed class RunnerOrderHandoffEffect : MviEffect() {

    data class CallCustomer(val deliveryId: Long) : RunnerOrderHandoffEffect()
}
