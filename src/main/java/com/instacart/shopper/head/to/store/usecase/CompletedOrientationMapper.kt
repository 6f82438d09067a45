/*
 * Pairs the orientation id fixed at construction with each completed flag it gets, making one
 * orientation state per flag.
 */
package com.instacart.shopper.head.to.store.usecase

import io.reactivex.rxjava3.functions.Function

internal class CompletedOrientationMapper(
    private val orientationId: String,
) : Function<Boolean, GetOrientationsImpl.OrientationState> {
    override fun apply(t: Boolean): GetOrientationsImpl.OrientationState {
        return GetOrientationsImpl.OrientationState(orientationId, t)
    }

}
