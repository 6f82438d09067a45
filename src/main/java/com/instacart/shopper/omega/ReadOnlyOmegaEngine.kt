package com.instacart.shopper.omega

import io.reactivex.rxjava3.internal.operators.observable.ObservableDefer
import io.reactivex.rxjava3.internal.operators.single.SingleDefer

/**
 * Read-only view of engine state; nothing here moves the machine.
 */
interface ReadOnlyOmegaEngine {
    fun currentState(): SingleDefer<OmegaState<*>>

    val snapshot: OmegaSnapshot

    fun observeState(stateId: String): ObservableDefer<OmegaState<*>>
}
