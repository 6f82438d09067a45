/*
 * Wraps a job result in a present optional paired with false. This is the shape the move flow uses
 * for a real callback, unlike its commando fallback, which pairs true with an empty optional.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

object OmegaEngineImplJobResponseMapper : Function<OmegaJobCallback.OmegaJobResult, Pair<Boolean, ISOptional<OmegaJobCallback.OmegaJobResult>>> {

    override fun apply(
        it: OmegaJobCallback.OmegaJobResult
    ): Pair<Boolean, ISOptional<OmegaJobCallback.OmegaJobResult>> {
        return false to ISOptional(it)
    }
}
