/*
 * Fetches the customer ratings screen from CustomerRatingsServiceApi and maps the response into
 * MetricsCommonIntermediaryData with a simple header. The request takes no arguments, so every
 * subscription issues the same call.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.metrics.common.screen.MetricsCommonIntermediaryData.Header
import instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1.CustomerRatingsServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1.GetCustomerRatingsRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class GetCustomerRatingsImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: CustomerRatingsServiceApi,
) : GetCustomerRatings {

    /**
     * rxSingle defers this block until subscription, runs it on ioDispatcher, turns a thrown
     * exception into the Single's error, and cancels the work when the subscriber disposes.
     */
    override operator fun invoke(): Single<MetricsCommonIntermediaryData> = rxSingle(ioDispatcher) {
        val request = GetCustomerRatingsRequest()
        val response = serviceApi.GetCustomerRatings(request)
        MetricsCommonIntermediaryData(
            contents = response.contents,
            header = Header.Simple(
                title = response.title,
                topBarColor = response.topbar_color,
                helpCenterDeeplink = response.help_center_deeplink,
            ),
        )
    }
}
