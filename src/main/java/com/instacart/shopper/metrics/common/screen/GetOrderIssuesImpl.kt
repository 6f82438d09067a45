/*
 * Fetches order issues for one issueType from OrderIssuesServiceApi and maps contents, title and
 * help center deeplink into MetricsCommonIntermediaryData, leaving topBarColor at its default. The
 * issueType string goes into the request unchanged; the block runs on ioDispatcher via rxSingle
 * only after subscription, and exceptions from the service call surface as the Single's error.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.metrics.common.screen.MetricsCommonIntermediaryData.Header
import instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.GetOrderIssuesRequest
import instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.OrderIssuesServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class GetOrderIssuesImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: OrderIssuesServiceApi,
) : GetOrderIssues {

    override operator fun invoke(issueType: String): Single<MetricsCommonIntermediaryData> = rxSingle(ioDispatcher) {
        val request = GetOrderIssuesRequest(issueType)
        val response = serviceApi.GetOrderIssues(request)
        MetricsCommonIntermediaryData(
            contents = response.contents,
            header = Header.Simple(
                title = response.title,
                helpCenterDeeplink = response.help_center_deeplink,
            ),
        )
    }
}
