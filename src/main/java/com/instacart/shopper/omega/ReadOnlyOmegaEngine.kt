package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Read-only view of engine state; nothing here moves the machine.
 */
interface ReadOnlyOmegaEngine {
    fun currentState(): Single<OmegaSnapshot>

    fun getSnapshot(): OmegaSnapshot?

    fun observeState(machineId: String): Observable<OmegaSnapshot>

    /**
     * The current target of the machine while it is on the given batch, and an empty optional
     * while it is not (or no machine is loaded).
     */
    fun results(batchId: Long): Observable<ISOptional<OmegaTarget>>
}
