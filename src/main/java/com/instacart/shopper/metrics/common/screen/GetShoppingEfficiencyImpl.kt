/*
 * Fetches shopping efficiency data from the service and maps it into the shared intermediary
 * screen model, with the suspending call wrapped by rxSingle on the injected dispatcher.
 */
package com.instacart.shopper.metrics.common.screen

import instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1.GetShoppingEfficiencyRequest
import instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1.ShoppingEfficiencyServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class GetShoppingEfficiencyImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: ShoppingEfficiencyServiceApi,
) : GetShoppingEfficiency {

    override fun invoke(): Single<MetricsCommonIntermediaryData> = rxSingle(ioDispatcher) {
        val response = serviceApi.GetShoppingEfficiency(GetShoppingEfficiencyRequest())
        // The header takes the help-center deep link, title and top bar color; contents pass
        // through unchanged.
        MetricsCommonIntermediaryData(
            contents = response.contents,
            header = MetricsCommonIntermediaryData.Header.Simple(response.help_center_deeplink, response.title, response.topbar_color)
        )
    }
}
