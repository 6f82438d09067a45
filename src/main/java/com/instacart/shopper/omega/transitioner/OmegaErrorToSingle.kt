/*
 * Turns a target carrying an error into a failed Single, so a flatMap caller gets the error
 * downstream instead of the target.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// Checks OmegaTarget.error, will emit Single.error if it exists, else Single.just(OmegaTarget)
object OmegaErrorToSingle : Function<OmegaTarget, Single<OmegaTarget>> {
    override fun apply(state: OmegaTarget): Single<OmegaTarget> {
        return when (val error = state.error) {
            null -> Single.just(state)
            else -> Single.error(error)
        }
    }
}
