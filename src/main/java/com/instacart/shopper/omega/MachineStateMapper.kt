/*
 * Maps an optional machine to its current state by looking up currentStateId with no transition
 * context.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

internal object MachineStateMapper : Function<ISOptional<OmegaMachine>, OmegaState<*>> {
  override fun apply(t: ISOptional<OmegaMachine>): OmegaState<*> {
    val machine = t.value()
    return machine.findState(machine.currentStateId, null)
  }
}
