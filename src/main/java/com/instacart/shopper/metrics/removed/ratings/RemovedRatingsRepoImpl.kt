/*
 * Fetches removed-ratings data from the remote service on the given coroutine dispatcher and maps
 * the response into the app's RemovedRatings model, handing it to callers as an RxJava Single.
 */
package com.instacart.shopper.metrics.removed.ratings

import com.instacart.shopper.metrics.MetricsNotAvailable
import instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsRequest
import instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsResponse
import instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.RemovedRatingsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class RemovedRatingsRepoImpl(
  val api: RemovedRatingsServiceApi,
  val ioCoroutineDispatcher: CoroutineDispatcher
) {
  /**
   * Each subscription runs the request again on ioCoroutineDispatcher, and a thrown call error
   * becomes the Single's error signal.
   */
  fun getRemovedRatings(): Single<RemovedRatings> = rxSingle(ioCoroutineDispatcher) {
    api.GetRemovedRatings(GetRemovedRatingsRequest()).toRemovedRatings()
  }

  /**
   * The description and metrics-not-available blocks stay null when the response lacks them, and
   * each rating is mapped into a new ArrayList.
   */
  private fun GetRemovedRatingsResponse.toRemovedRatings(): RemovedRatings =
    RemovedRatings(
      title,
      removed_ratings.mapTo(ArrayList()) { RemovedRatings.Item(it.title, it.reason, it.icon_name, it.icon_tint) },
      last_updated_at,
      rating_removal_description?.let { RemovedRatings.Description(it.title, it.description, it.reasons) },
      metric_not_available?.let { MetricsNotAvailable(it.title, it.description) }
    )
}
