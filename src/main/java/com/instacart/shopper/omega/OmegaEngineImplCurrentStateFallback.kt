/*
 * Checks a loaded optional machine against the expected id. A matching machine is passed on as a
 * single. An empty or different machine clears the engine's local machine relay and fails with
 * NoSuchElementException, which a later error handler can catch.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.NoSuchElementException

class OmegaEngineImplCurrentStateFallback(
    private val impl: OmegaEngineImpl,
    private val machineId: String
): Function<ISOptional<OmegaMachine>, SingleSource<ISOptional<OmegaMachine>>> {

    override fun apply(it: ISOptional<OmegaMachine>): SingleSource<ISOptional<OmegaMachine>> {
        return if (it.value?.id == machineId) {
            Single.just(it)
        } else {
            // The relay is emptied before the error is emitted, so its subscribers stop holding
            // the mismatched or missing machine.
            impl.localMachine.accept(ISOptional<OmegaMachine>(null))
            Single.error(NoSuchElementException("machine is empty/mismatched"))
        }
    }
}
