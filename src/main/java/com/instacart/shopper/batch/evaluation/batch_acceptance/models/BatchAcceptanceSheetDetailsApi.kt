/*
 * Loads the item previews for a batch's acceptance sheet and keeps recent results in memory per
 * batch id. A cache hit is returned at once; a miss calls the service on the given dispatcher
 * inside an Rx Single, maps the carousel items to OrderItemsData and stores the result.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.models

import androidx.collection.LruCache
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.OrderItemPreviewData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.OrderItemsData
import instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.BatchAcceptanceSheetDetailsServiceApi
import instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.GetBatchAcceptanceSheetDetailsRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class BatchAcceptanceSheetDetailsApi(
    private val service: BatchAcceptanceSheetDetailsServiceApi,
    private val ioDispatcher: CoroutineDispatcher,
) {
  /**
   * Holds at most 10 batches; the key is the batch id alone, so the metadata argument has no
   * effect on which cached entry is returned.
   */
  private val lruCache: LruCache<Long, OrderItemsData> = LruCache(10)

  fun orderItems(
      batchId: Long,
      metadata: String?,
  ): Single<OrderItemsData> {
    // The lookup runs when orderItems is called, not when the returned Single is subscribed.
    val cachedData = lruCache.get(batchId)
    if (cachedData != null) return Single.just(cachedData)
    return rxSingle(ioDispatcher) {
      val request =
          GetBatchAcceptanceSheetDetailsRequest(
              batchId,
              metadata ?: "",
          )
      val response = service.GetBatchAcceptanceSheetDetails(request)
      // An empty carousel is cached too, as None, so that batch is not fetched again while it
      // stays in the cache.
      if (response.carousel_items.isEmpty()) {
        OrderItemsData.None()
      } else {
        // A badge that isn't a whole number, such as "3+", becomes null, while "3" becomes 3.
        val previews =
            response.carousel_items.map { item ->
              OrderItemPreviewData(
                  item.image_url,
                  item.badge_text?.toIntOrNull(),
              )
            }
        OrderItemsData.Previews(previews)
      }
          .also { lruCache.put(batchId, it) }
    }
  }
}
