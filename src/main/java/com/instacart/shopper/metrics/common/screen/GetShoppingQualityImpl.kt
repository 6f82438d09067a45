/*
 * Fetches shopping quality data through rxSingle on the injected dispatcher and maps it into the
 * shared intermediary model, adding a full-screen orientation setting.
 */
package com.instacart.shopper.metrics.common.screen

import instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1.GetShoppingQualityRequest
import instacart.fulfillment.public_apis.shopper_metrics.shopping_quality.v1.ShoppingQualityServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class GetShoppingQualityImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: ShoppingQualityServiceApi,
) : GetShoppingQuality {

    override fun invoke(): Single<MetricsCommonIntermediaryData> = rxSingle(ioDispatcher) {
        val response = serviceApi.GetShoppingQuality(GetShoppingQualityRequest())
        // The response orientation is used only when both it and its full_screen value are
        // present; otherwise a default with the id metrics_shopping_quality and a null value is
        // supplied, so this field is never null.
        MetricsCommonIntermediaryData(
            contents = response.contents,
            header = MetricsCommonIntermediaryData.Header.Simple(response.help_center_deeplink, response.title, response.topbar_color),
            immediateFullScreenOrientation = response.orientation?.let { orientation -> orientation.full_screen?.let { MetricsCommonIntermediaryData.ImmediateFullScreenOrientation(orientation.id, it) } } ?: MetricsCommonIntermediaryData.ImmediateFullScreenOrientation("metrics_shopping_quality", null)
        )
    }
}
