/*
 * Loads ratings averages for the metrics screen as an Rx Single, choosing between an unfiltered
 * request and a date-range request based on the string arguments the class was built with. The
 * suspending service call runs on the injected dispatcher inside rxSingle, so nothing happens
 * until subscription, and each subscription calls the service again.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_common_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesByDateRequest
import instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesRequest
import instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.RatingsAveragesServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class GetRatingsAveragesImpl(
    private val arguments: Map<String, Any>,
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: RatingsAveragesServiceApi
) : GetRatingsAverages {

    override fun invoke(): Single<MetricsCommonIntermediaryData> = rxSingle(ioDispatcher) {
        // Safe casts turn absent or non-string values into null, so a start_date that is not a
        // string takes the unfiltered branch.
        val startDate = arguments["start_date"] as? String
        var endDate = arguments["end_date"] as? String
        if (startDate == null) {
            val response = serviceApi.GetRatingsAverages(GetRatingsAveragesRequest())
            MetricsCommonIntermediaryData(
                contents = response.contents,
                header = MetricsCommonIntermediaryData.Header.Simple(response.help_center_deeplink)
            )
        } else {
            // A missing end_date is tolerated: the error is logged with the deep link, then the
            // range collapses to one day, so start_date alone gives a request whose start and end
            // are the same string.
            if (endDate == null) {
                val team = Codeowner_sharedshopper_metrics_common_screenimpl.CODEOWNER
                // The team-specific logger is used when the codeowner constant is set; otherwise
                // the shared TimberLogger is used.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("ratings-averages")
                    .e("Missing `end_date` for deeplink: ${arguments["deep_link_uri"]}")
                // Fall back to a single-day range
                endDate = startDate
            }
            val response = serviceApi.GetRatingsAveragesByDate(GetRatingsAveragesByDateRequest(startDate, endDate))
            // Unlike the unfiltered branch, this header also carries the response title.
            MetricsCommonIntermediaryData(
                contents = response.contents,
                header = MetricsCommonIntermediaryData.Header.Simple(response.help_center_deeplink, response.title)
            )
        }
    }
}
