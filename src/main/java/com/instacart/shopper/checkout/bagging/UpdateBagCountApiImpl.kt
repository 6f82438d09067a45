/*
 * Submits bag counts by turning the map into one request and sending it on the I/O dispatcher,
 * exposed as a Completable that drops the response.
 */
package com.instacart.shopper.checkout.bagging

import com.instacart.shopper.api.ext.retryExponential
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountEntryScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountRequest
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountResponse
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class UpdateBagCountApiImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val updateBagAmountServiceApi: BagAmountEntryScreenDetailsServiceApi
) : UpdateBagCountApi {

    override fun updateBagAmount(
        batchId: Long,
        deliveryIdToBagCountMap: Map<Long, Int>,
        workUnitIds: List<Long>
    ): CompletableFromSingle<UpdateBagAmountResponse> {
        // The inner Single's completion or error passes through, but its success value is
        // discarded.
        return CompletableFromSingle(
            rxSingle(context = ioDispatcher) {
                UpdateBagAmountRequest(
                    delivery_bag_amounts = deliveryIdToBagCountMap.map { item ->
                        UpdateBagAmountRequest.DeliveryBagAmount(
                            item.key,
                            batchId,
                            workUnitIds,
                            item.value.toLong(),
                        )
                    }
                ).let {
                    // Execute the API call
                    updateBagAmountServiceApi.UpdateBagAmount(it)
                }
            }.retryExponential(1)
        )
    }
}
