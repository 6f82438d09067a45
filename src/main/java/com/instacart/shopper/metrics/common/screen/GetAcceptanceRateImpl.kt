/*
 * Fetches the acceptance rate over RPC and maps it into MetricsCommonIntermediaryData with a
 * simple header carrying the title and help center deeplink.
 */
package com.instacart.shopper.metrics.common.screen

import instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1.AcceptanceRateServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1.GetAcceptanceRateRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class GetAcceptanceRateImpl(
  private val ioDispatcher: CoroutineDispatcher,
  private val serviceApi: AcceptanceRateServiceApi,
) : GetAcceptanceRate {
  override fun invoke(): Single<MetricsCommonIntermediaryData> {
    // rxSingle gives a cold Single, so the request runs on ioDispatcher only once it is
    // subscribed, and an RPC failure reaches subscribers as an error.
    return rxSingle(ioDispatcher) {
      val response = serviceApi.GetAcceptanceRate(GetAcceptanceRateRequest())

      MetricsCommonIntermediaryData(
        contents = response.contents,
        header = MetricsCommonIntermediaryData.Header.Simple(
          title = response.title,
          helpCenterDeeplink = response.help_center_deeplink
        )
      )
    }
  }
}
