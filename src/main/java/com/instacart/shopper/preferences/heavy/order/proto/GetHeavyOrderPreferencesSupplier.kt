/*
 * Turns one heavy-order-preferences service call into an RxJava Single of the screen model. Each
 * call to get builds a Single that, when subscribed, runs a coroutine on the impl's IO dispatcher,
 * sends an empty GetHeavyOrderPreferencesRequest, and maps the response into
 * HeavyOrderPreferencesServiceModel. Rich content goes through the impl's transformer and plain
 * strings through toTextSpec. The Single is then passed through retryExponential(3).
 */
package com.instacart.shopper.preferences.heavy.order.proto

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.preferences.heavy.order.HeavyOrderPreferencesServiceModel
import instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import kotlinx.coroutines.rx3.rxSingle

internal class GetHeavyOrderPreferencesSupplier constructor(private val impl: GetHeavyOrderPreferencesImpl) :
    Supplier<Single<HeavyOrderPreferencesServiceModel>> {

    /**
     * rxSingle is cold, so each subscription sends a fresh request, and an exception thrown by the
     * service call becomes the Single's error.
     */
    override fun get(): Single<HeavyOrderPreferencesServiceModel> = rxSingle(impl.ioDispatcher) {
        impl.run {
            val response = serviceApi.GetHeavyOrderPreferences(
                GetHeavyOrderPreferencesRequest()
            )

            // An item whose content is null gets a null label rather than being dropped, so
            // examples keeps one card per response item, in response order.
            HeavyOrderPreferencesServiceModel(
                headline = transformer.transform(response.screen_content),
                heavyOrderPreference = HeavyOrderPreferencesServiceModel.Preference(
                    checked = response.allow_heavy_orders,
                    optedInLabel = transformer.transform(response.opted_in_content),
                    optedOutLabel = transformer.transform(response.opted_out_content)
                ),
                exampleSectionTitle = response.example_section_title.toTextSpec(),
                examples = response.items.mapTo(ArrayList()) { item ->
                    HeavyOrderPreferencesServiceModel.ProductCard(
                        imageUrl = item.image_url,
                        label = item.content?.let { transformer.transform(it) }
                    )
                },
                optedOutToastMessage = response.opted_out_toast_message.toTextSpec(),
                errorToastMessage = response.error_toast_message.toTextSpec()
            )
        }
    }.retryExponential(3)
}
