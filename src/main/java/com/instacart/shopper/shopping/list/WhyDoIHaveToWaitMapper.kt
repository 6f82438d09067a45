/*
 * Handles a why-do-I-have-to-wait click for a given view state: it tracks the click twice, once as
 * a plain analytics event and once as a structured event, both tagged with the batch id, then asks
 * the model for the education result that matches the state's replacement timer variant.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEventFulfillmentReplacementTimerInfoButtonTapped
import io.reactivex.rxjava3.functions.Function

class WhyDoIHaveToWaitMapper(
    private val model: ShoppingListViewModel
) : Function<ShoppingListState, ShoppingListResult> {

    override fun apply(state: ShoppingListState): ShoppingListResult {
        state as ShoppingListState
        model.shoppingListAnalytics.analyticsApi.track(
            AnalyticsEvent(
                "replacement_timer",
                "why_do_i_have_to_wait_clicked",
                mapOf("batch_id" to model.shoppingListAnalytics.batchId.value)
            )
        )
        model.shoppingListAnalytics.analyticsApi.trackEvent(
            StructuredEventFulfillmentReplacementTimerInfoButtonTapped(
                batchId = model.shoppingListAnalytics.batchId.value
            )
        )
        return model.showWhyIHaveToWaitEducation(state.replacementTimer.variant)
    }
}
