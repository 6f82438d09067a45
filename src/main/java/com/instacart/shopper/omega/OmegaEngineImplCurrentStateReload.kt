/*
 * Acts as an error handler: on any throwable it logs, then reloads the machine by id through the
 * engine with a null second argument. It logs again after the reload succeeds, and the original
 * error is dropped.
 */
package com.instacart.shopper.omega

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class OmegaEngineImplCurrentStateReload(
    private val impl: OmegaEngineImpl,
    private val machineId: String
): Function<Throwable, SingleSource<OmegaSnapshot>> {

    override fun apply(e: Throwable): SingleSource<OmegaSnapshot> {
        OmegaEngineImpl.logger.v("current state doesn't exist (new omega entry point)")
        return impl.reload(machineId, null)
            .doAfterSuccess(OmegaEngineImplCurrentStateLogger)
    }
}
