/*
 * Builds and sends item-detail analytics events for one shown item in a batch. Every event goes
 * through the private companion event, which pairs a fixed set of id attributes with extras
 * supplied by a lambda. trackScreenAppear sends the view_appear action through analyticsApi, while
 * the internal overload turns an Action into its name for other callers.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class ItemDetailsAnalyticsImpl(
    internal val batchId: BatchId,
    @Named("order_delivery_id")
    internal val deliveryId: Long,
    @Named("order_item_id")
    internal val shopperOrderItemId: Long,
    @Named("replacement_item_id")
    internal val replacementItemId: Long?,
    @Named("item")
    internal val displayItem: ISItem,
    internal val analyticsApi: AnalyticsApi
) {

    companion object {
        const val EVENT_NAME = "batch.picking.item_detail"

        /**
         * The id keys are always present, even when their values are null; keys returned by
         * extraAttributes win over them because Map plus keeps the right-hand value.
         */
        private fun event(
            action: String,
            batchId: Long?,
            shopperOrderItemId: Long?,
            orderItemId: Long?,
            itemId: Long?,
            productId: Long?,
            eventName: String,
            extraAttributes: () -> Map<String, Any?> = { emptyMap() }
        ) = AnalyticsEvent(
            eventName,
            action,
            mapOf(
                "batch_id" to batchId,
                "shopper_order_item_id" to shopperOrderItemId,
                "item_id" to itemId,
                "product_id" to productId,
                "order_item_id" to orderItemId
            ) + extraAttributes()
        )
    }

    /**
     * Each constant's actionName is the string sent as the event action; the internal event
     * overload reads it.
     */
    enum class Action(val actionName: String) {
        CANT_FIND_ITEM("cant_find_item"),
        LOCATION_FEEDBACK_SHEET_OPENED("location_feedback_sheet_opened"),
        LOCATION_FEEDBACK_SHEET_CLOSED("location_feedback_sheet_closed"),
        LOCATION_FEEDBACK_SENT("location_feedback_sent"),
        BACKUP_CHOICE_DETAIL_OPENED("backup_choice_detail_screen"),
        QUICK_REFUND_PROMPT_OPENED("quick_refund_prompt_opened"),
        CUSTOMER_SELECTED_REPLACEMENT_SHOW("customer_selected_replacement")
    }

    /**
     * The screen's appearance, with the shown item's ids and the delivery and replacement ids
     * added to the extras.
     */
    fun trackScreenAppear(extras: Map<String, Any?>) {
        // The order item id is passed as null here, while the item and product ids come from
        // displayItem.
        analyticsApi.track(
            event(
                "view_appear",
                batchId.value,
                shopperOrderItemId,
                null,
                displayItem.id,
                displayItem.productId,
                EVENT_NAME,
                ItemDetailsScreenAppearAttributes(this, extras)
            )
        )
    }

    /**
     * Passes null for both the order item id and the item id, so those keys are sent with null
     * values; eventName defaults to EVENT_NAME.
     */
    internal fun event(
        action: Action,
        batchId: Long?,
        shopperOrderItemId: Long?,
        productId: Long? = null,
        eventName: String = EVENT_NAME,
        extraAttributes: () -> Map<String, Any?> = { emptyMap() }
    ) = event(action.actionName, batchId, shopperOrderItemId, null, null, productId, eventName, extraAttributes)
}
