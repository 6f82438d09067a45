package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.internal.Ref

// Drops targets whose screen and stateId both match the current ones.
// The first stateId seen is remembered as the current one.
class OmegaStateIdFilter(
    private val stateId: Ref.ObjectRef<String?>,
    private val impl: OmegaStateHelperImpl
) : Predicate<OmegaTarget> {
    override fun test(state: OmegaTarget): Boolean {
        if (stateId.element == null) {
            stateId.element = state.stateId
        }
        // The first target always matches the stored stateId, so it is kept only when its screen
        // differs from the current one.
        return !(state.screen == impl.screen.value() && state.stateId == stateId.element!!)
    }
}
