/*
 * Recovers from a failed move by first clearing moveCalled, then delegating to handleError with
 * the cause and the stored tracer.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class OmegaMoveErrorRecovery(
    private val tracer: Throwable,
    private val impl: OmegaStateHelperImpl
) : Function<Throwable, Completable> {
    override fun apply(cause: Throwable): Completable {
        impl.moveCalled = false
        return impl.handleError(cause, tracer)
    }
}
