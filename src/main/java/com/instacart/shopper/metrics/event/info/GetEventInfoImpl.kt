/*
 * Fetches event info from the service API on the given dispatcher and maps each response into
 * service models, so a missing card becomes an empty Optional or an empty list rather than null.
 */
package com.instacart.shopper.metrics.event.info

import instacart.fulfillment.public_apis.event_info.v1.EventInfoServiceApi
import instacart.fulfillment.public_apis.event_info.v1.EventInfoType
import instacart.fulfillment.public_apis.event_info.v1.GetEventInfoByIdRequest
import instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoRequest
import java.util.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetEventInfoImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: EventInfoServiceApi
) {
    /**
     * The request runs on ioDispatcher, and the caller suspends until the result returns.
     */
    suspend fun getById(id: String): Optional<EventInfoServiceModel> = withContext(ioDispatcher) {
        val request = GetEventInfoByIdRequest(id)
        val response = serviceApi.GetEventInfoById(request)

        Optional.ofNullable(response.post_batch_card?.toServiceModel())
    }

    suspend fun getUnseenEventInfo(batchIds: List<Long>, type: EventInfoType): List<EventInfoServiceModel> = withContext(ioDispatcher) {
        val batchContext = GetUnseenEventInfoRequest.BatchCompleteContext(batchIds)
        val request = GetUnseenEventInfoRequest(type, batchContext)
        val response = serviceApi.GetUnseenEventInfo(request)

        // An empty list comes back whether the carousel or its cards are null, so callers never
        // get null.
        response.post_batch_cards_carousel
            ?.cards
            ?.map { it.toServiceModel() }
            ?: emptyList()
    }
}
