/*
 * Builds a snapshot holding the machine's id and a target at its current state. It relies on
 * value() yielding the machine and throws if findState returns null.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

object OmegaEngineImplCurrentStateTarget : Function<ISOptional<OmegaMachine>, OmegaSnapshot> {

    override fun apply(it: ISOptional<OmegaMachine>): OmegaSnapshot {
        val machine = it.value()
        return OmegaSnapshot(
            machine.id,
            OmegaTarget(
                machine.findState()!!,
                null
            )
        )
    }
}
