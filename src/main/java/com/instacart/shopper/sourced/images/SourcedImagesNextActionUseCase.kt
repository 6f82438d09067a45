package com.instacart.shopper.sourced.images

import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Single

/**
 * The quantifying flag lets callers skip the flow for items that must be quantified.
 */
interface SourcedImagesNextActionUseCase {

    /**
     * Determines whether the sourced images flow, {@link SourcedImagesActivity},
     * should be opened
     *
     * @param item the order item
     */
    fun shouldShowSourcedImagesFlow(
        item: ISOrderItem?,
        quantifying: Boolean,
    ): Single<Boolean>
}
