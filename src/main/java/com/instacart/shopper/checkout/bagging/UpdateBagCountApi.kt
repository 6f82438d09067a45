/*
 * Declares how bag counts for the deliveries in one batch are submitted, returning a Completable
 * that reports success or failure.
 */
package com.instacart.shopper.checkout.bagging

import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountResponse
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle

interface UpdateBagCountApi {
    /**
     * On success the Completable only completes; the response object is not emitted.
     */
    fun updateBagAmount(
        batchId: Long,
        deliveryIdToBagCountMap: Map<Long, Int>,
        workUnitIds: List<Long>
    ): CompletableFromSingle<UpdateBagAmountResponse>
}
