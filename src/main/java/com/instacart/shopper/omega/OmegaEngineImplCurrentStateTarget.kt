package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

object OmegaEngineImplCurrentStateTarget : Function<ISOptional<OmegaMachine>, OmegaTarget> {

    override fun apply(it: ISOptional<OmegaMachine>): OmegaTarget {
        // Expects a present machine with a findable current state. Either one missing throws.
        val machine = it.value()
        return OmegaTarget(
            machine.findState()!!,
            null
        )
    }
}
