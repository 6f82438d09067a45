/*
 * Fetches the heavy pay policy from the fulfillment service and turns its components into a
 * HeavyPayPolicy ready for display. The factory pairs the raw response with the caller's event
 * sink and an IDS transformer. The description's link and alert callbacks then send
 * HeavyPayPolicyEvents through the transformer's events, so taps inside the rendered text reach
 * whoever called get.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.OnClickCallbacks
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.navigation.Route
import instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyRequest
import instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayServiceApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetHeavyPayPolicyImpl @Inject constructor(
    val ioDispatcher: CoroutineDispatcher,
    val trustWorthyHeavyPayService: TrustworthyHeavyPayServiceApi,
    val transformerFactory: GetHeavyPayPolicyTransformer.Factory,
) {

    suspend fun get(
        events: (HeavyPayPolicyEvent) -> Unit,
    ): HeavyPayPolicy {
        // Both the network call and the mapping run on ioDispatcher, and the caller resumes with
        // the finished policy.
        return withContext(ioDispatcher) {
            val response = trustWorthyHeavyPayService.GetHeavyPayPolicy(
                request = GetHeavyPayPolicyRequest()
            )
            // Pass the caller's events through the factory, because the callbacks below read
            // transformer.events and not the parameter.
            val transformer = transformerFactory.create(response, events)
            // Throws NullPointerException when the response carries no components.
            val componentMessage = transformer.response.components!!
            HeavyPayPolicy(
                title = componentMessage.title,
                description = componentMessage.description.toRichTextSpec(
                    transformer.idsTransformer,
                    OnClickCallbacks(
                        { transformer.events(HeavyPayPolicyEvent.RouteEvent(Route.DeepLink(it))) },
                        OnClickCallbacks.AlertSpecCallbacks(
                            onDismissRequest = { transformer.events(HeavyPayPolicyEvent.AlertSpecEvent(null)) },
                            onInvoke = { transformer.events(HeavyPayPolicyEvent.AlertSpecEvent(it)) },
                        )
                    )
                ),
                buttonLabel = componentMessage.button_label.toTextSpec()
            )
        }
    }
}
