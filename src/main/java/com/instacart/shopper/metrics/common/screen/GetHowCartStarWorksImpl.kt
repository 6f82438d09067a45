/*
 * Requests HowCartStarWorks content from HowCartStarWorksServiceApi with an argument-free request
 * and converts it to MetricsCommonIntermediaryData. The call runs on ioDispatcher inside rxSingle,
 * which starts it for each subscription and reports failures as the Single's error.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.metrics.common.screen.MetricsCommonIntermediaryData.Header
import instacart.fulfillment.public_apis.cart_star.v1.GetHowCartStarWorksRequest
import instacart.fulfillment.public_apis.cart_star.v1.HowCartStarWorksServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class GetHowCartStarWorksImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: HowCartStarWorksServiceApi,
) : GetHowCartStarWorks {

    override operator fun invoke(): Single<MetricsCommonIntermediaryData> =
        rxSingle(ioDispatcher) {
            val request = GetHowCartStarWorksRequest()
            val response = serviceApi.GetHowCartStarWorks(request)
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
