package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.orientation.OrientationCompletedApi

public class GetOrientationsImpl(
    internal val orientationApi: OrientationCompletedApi,
) {
    /**
     * Pairs an orientation id with whether the API reports it completed.
     */
    internal data class OrientationState(
        val id: String,
        val isCompleted: Boolean,
    )
}
