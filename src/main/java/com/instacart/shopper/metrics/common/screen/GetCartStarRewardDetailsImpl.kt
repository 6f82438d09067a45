/*
 * Fetches details for one Cart Star reward and tier over RPC and maps them into
 * MetricsCommonIntermediaryData with a simple header, a footer of the response's buttons and
 * optional load tracking.
 */
package com.instacart.shopper.metrics.common.screen

import instacart.fulfillment.public_apis.cart_star.v1.CartStarRewardDetailsServiceApi
import instacart.fulfillment.public_apis.cart_star.v1.GetCartStarRewardDetailsRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class GetCartStarRewardDetailsImpl(
  private val ioDispatcher: CoroutineDispatcher,
  private val serviceApi: CartStarRewardDetailsServiceApi,
) : GetCartStarRewardDetails {
  override fun invoke(rewardId: String, tier: String): Single<MetricsCommonIntermediaryData> {
    // Because rxSingle is cold, the request is sent on ioDispatcher each time the Single is
    // subscribed.
    return rxSingle(ioDispatcher) {
      val response = serviceApi.GetCartStarRewardDetails(
        GetCartStarRewardDetailsRequest(
          reward_id = rewardId,
          tier = tier
        )
      )

      MetricsCommonIntermediaryData(
        contents = response.contents,
        header = MetricsCommonIntermediaryData.Header.Simple(
          title = response.title,
          topBarColor = response.topbar_color,
          helpCenterDeeplink = response.help_center_deeplink,
        ),
        footer = MetricsCommonIntermediaryData.Footer.FooterButtons(
          buttons = response.buttons
        ),
        onLoadedTracking = listOfNotNull(
          response.tracking_event
        ),
      )
    }
  }
}
