/*
 * Fetches one incentive's details from the incentives service on ioDispatcher and turns them into
 * the PromotionDetails the screen shows. The request carries the id and type from InputData, and a
 * transformer from transformerFactory maps the response's content. Transformer events and the help
 * icon's tap each become a PromotionDetailsEvent passed to the caller's events callback. The help
 * tap can arrive after promotionDetails has returned, so the callback must stay usable while the
 * details are shown.
 */
package com.instacart.shopper.promotion.details

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.promotions.common.data.PromotionContentTransformer
import instacart.fulfillment.public_apis.incentives.v1.GetIncentiveDetailsRequest
import instacart.fulfillment.public_apis.incentives.v1.IncentivesServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPromotionDetailsImpl(
    private val inputData: InputData,
    private val service: IncentivesServiceApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val transformerFactory: PromotionContentTransformer.Factory,
) {

    suspend fun promotionDetails(
        events: (PromotionDetailsEvent) -> Unit
    ): PromotionDetails = withContext(ioDispatcher) {
        val response = service.GetIncentiveDetails(
            GetIncentiveDetailsRequest(
                id = inputData.id,
                type = inputData.type
            )
        )
        // A response without incentive_details throws a NullPointerException here, and
        // promotionDetails returns no result.
        val payload = response.incentive_details!!
        val data = payload.content
        val actionsHandler = transformerFactory.create { event ->
            when (event) {
                PromotionContentTransformer.Event.Alert.Dismiss -> {
                    events(PromotionDetailsEvent.DismissAlert())
                }
                is PromotionContentTransformer.Event.Alert.Show -> {
                    events(PromotionDetailsEvent.Alert(event.alertSpec))
                }
                is PromotionContentTransformer.Event.Navigate -> {
                    events(PromotionDetailsEvent.Navigate(event.route))
                }
            }
        }

        // With no deeplink, helpCenter stays null and no help icon is built.
        val help = payload.help_center_deeplink
            ?.let { deeplink ->
                ClickableIconSpec.Clickable(
                    icon = Icons.Help,
                    onClick = {
                        events(PromotionDetailsEvent.Navigate(Route.DeepLink(deeplink)))
                    },
                    contentDescription = "".toTextSpec()
                )
            }

        // The content is transformed with actionsHandler, so its actions reach events through the
        // mapping above.
        return@withContext PromotionDetails(
            title = payload.title,
            helpCenter = help,
            content = actionsHandler.transform(data)
        )
    }

}
