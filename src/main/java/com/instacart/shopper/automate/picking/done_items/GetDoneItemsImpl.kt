/*
 * Fetches the done-items screen details for a batch from the service API and converts the response
 * into a DoneItemsServiceModel. The suspending call runs on the injected dispatcher inside
 * rxSingle, which bridges it to an RxJava Single for the view model. Missing parts of the response
 * are replaced with empty strings and empty lists, so callers never receive null collections.
 */
package com.instacart.shopper.automate.picking.done_items

import instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1.DoneItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1.GetScreenDetailsRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class GetDoneItemsImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: DoneItemsScreenDetailsServiceApi,
) {

    /**
     * The request runs only when the returned Single is subscribed, and an exception thrown by the
     * service call is delivered as the Single's error.
     */
    fun get(batchId: Long): Single<DoneItemsServiceModel> {
        return rxSingle(ioDispatcher) {
            val response = serviceApi.GetScreenDetails(GetScreenDetailsRequest(batch_id = batchId))
            // If the details are absent, the model gets empty title and description strings and
            // empty filter and item lists; item fields are copied as they are.
            val screenDetails = response.done_items_screen_details
            DoneItemsServiceModel(
                screenTitle = screenDetails?.screen_title ?: "",
                screenDescription = screenDetails?.screen_description ?: "",
                itemFilters = screenDetails?.item_filters?.map { itemFilter ->
                    DoneItemsServiceModel.ItemFilter(
                        batchRank = itemFilter.batch_rank,
                        description = itemFilter.description,
                    )
                } ?: emptyList(),
                doneItems = screenDetails?.done_items?.map { doneItem ->
                    DoneItemsServiceModel.DoneItem(
                        quantityDescription = doneItem.quantity_description,
                        displayName = doneItem.display_name,
                        displaySize = doneItem.display_size,
                        imageUrl = doneItem.image_url,
                        wasRefunded = doneItem.was_refunded,
                        batchRank = doneItem.batch_rank
                    )
                } ?: emptyList()
            )
        }
    }
}
