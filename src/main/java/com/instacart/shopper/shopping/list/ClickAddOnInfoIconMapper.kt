/*
 * Handles a click on the add-on info icon by tracking an analytics event tagged with the batch id,
 * then returning an effect that shows the add-on item info sheet.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

class ClickAddOnInfoIconMapper(
    private val model: ShoppingListViewModel
) : Function<Any, ShoppingListResult> {

    override fun apply(t: Any): ShoppingListResult {
        t as ShoppingListEvent.ClickAddOnInfoIcon
        val analytics = model.shoppingListAnalytics
        val event = ShoppingListAnalyticsImpl.event(
            "add_on_info_icon_click",
            mapOf("batch_id" to analytics.batchId.value)
        )
        analytics.analyticsApi.track(event)
        return ShoppingListResult.EffectResult(
            effect = ShoppingListEffect.ShowAddOnItemInfoSheet()
        )
    }
}
