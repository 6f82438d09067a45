/*
 * Loads one details page from GetDetailsServiceApi, passing the caller's page string into the
 * request, and wraps the response contents and header fields into MetricsCommonIntermediaryData.
 * The work runs lazily inside rxSingle on ioDispatcher, so nothing is sent until the Single is
 * subscribed.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.metrics.common.screen.MetricsCommonIntermediaryData.Header
import instacart.fulfillment.public_apis.shopper_metrics.details.v1.GetDetailsRequest
import instacart.fulfillment.public_apis.shopper_metrics.details.v1.GetDetailsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class GetDetailsImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: GetDetailsServiceApi,
) : GetDetails {

    override operator fun invoke(page: String): Single<MetricsCommonIntermediaryData> =
        rxSingle(ioDispatcher) {
            val request = GetDetailsRequest(page)
            val response = serviceApi.GetDetails(request)
            MetricsCommonIntermediaryData(
                contents = response.contents,
                header = Header.Simple(
                    title = response.title,
                    helpCenterDeeplink = response.help_center_deeplink,
                ),
            )
        }
}
