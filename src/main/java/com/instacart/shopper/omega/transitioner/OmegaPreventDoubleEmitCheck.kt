/*
 * Evaluates the named roulette experiment on each call and returns true for any variant other than
 * CONTROL.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.roulette.Features

internal class OmegaPreventDoubleEmitCheck(
    private val impl: OmegaStateHelperImpl
) : () -> Boolean {
    override fun invoke(): Boolean {
        val experiment = Features.newExperiment("shopper_omega_prevent_double_rpc_state_emit_android")
        return impl.roulette.client.evaluate(experiment) != "CONTROL"
    }
}
