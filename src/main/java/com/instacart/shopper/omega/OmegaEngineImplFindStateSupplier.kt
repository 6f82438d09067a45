/*
 * Lazily produces a copy of the machine with its current state id set to the given state. The copy
 * is paired with the matching state from the copy's own states list, and first throws
 * NoSuchElementException when no state has that id.
 */
package com.instacart.shopper.omega

import io.reactivex.rxjava3.functions.Supplier
import kotlin.Pair

class OmegaEngineImplFindStateSupplier(
    private val impl: OmegaEngineImpl,
    private val machine: OmegaMachine,
    private val state: OmegaState<*>
): Supplier<Pair<OmegaMachine, OmegaState<*>>> {

    override fun get(): Pair<OmegaMachine, OmegaState<*>> {
        val updated = machine.copy(currentStateId = state.id).run {
            this to states.first { it.id == state.id }
        }
        return updated
    }
}
