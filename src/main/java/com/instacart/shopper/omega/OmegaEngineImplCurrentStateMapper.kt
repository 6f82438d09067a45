/*
 * Turns an optional machine into an optional target at the machine's current state, with null as
 * the second target argument. An empty input stays empty, while a present machine whose findState
 * returns null throws.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

object OmegaEngineImplCurrentStateMapper : Function<ISOptional<OmegaMachine>, ISOptional<OmegaTarget>> {

    override fun apply(it: ISOptional<OmegaMachine>): ISOptional<OmegaTarget> {
        return ISOptional(it.value?.let { machine ->
            OmegaTarget(
                machine.findState()!!,
                null
            )
        })
    }
}
