/*
 * Fetches stats from the version 2 stats service inside rxSingle on the injected dispatcher and
 * wraps them in the shared intermediary model.
 */
package com.instacart.shopper.metrics.common.screen

import instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.GetYourStatsRequest
import instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.YourStatsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class GetYourStatsImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: YourStatsServiceApi,
) : GetYourStats {

    override fun invoke(): Single<MetricsCommonIntermediaryData> = rxSingle(ioDispatcher) {
        val response = serviceApi.GetYourStats(GetYourStatsRequest())
        // Contents pass through as returned; the header gets the deep link, title and top bar
        // color.
        MetricsCommonIntermediaryData(
            contents = response.contents,
            header = MetricsCommonIntermediaryData.Header.Simple(response.help_center_deeplink, response.title, response.topbar_color)
        )
    }
}
