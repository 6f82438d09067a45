/*
 * Lists the outcomes that can be reported for an order item, each tied to a string resource for
 * its message. Only FOUND_MULTI_BATCH also carries a second resource for a description.
 */
package com.instacart.shopper.picking.utils

import androidx.annotation.StringRes

/**
 * textDescriptionRes defaults to null, so readers must handle a missing description for every
 * constant except FOUND_MULTI_BATCH.
 */
enum class OrderItemAction(
    @StringRes val textResource: Int,
    @StringRes val textDescriptionRes: Int? = null
) {
    FOUND(R.string.text_item_found),
    FOUND_MULTI_BATCH(
        R.string.text_item_found_mbi,
        R.string.text_item_found_mbi_description
    ),
    REPLACED(R.string.is_orderChangeNotification_replaced),
    /**
     * Unlike FOUND_MULTI_BATCH, this multi-batch variant has no description resource.
     */
    REPLACED_MULTI_BATCH(R.string.text_item_replaced_mbi),
    REFUNDED(R.string.is_orderChangeNotification_refund),
    PARTIAL_ORDER_REFUND(R.string.orderChangeNotification_partial_order_refund),
    /**
     * Uses the same text resource as INITIAL_PARTIAL_REPLACED, so the two differ only by constant
     * and not by displayed text.
     */
    INITIAL_PARTIAL_REPLACED_MULTI_BATCH(
        R.string.orderChangeNotification_initial_partial_replaced
    ),
    INITIAL_PARTIAL_REPLACED(R.string.orderChangeNotification_initial_partial_replaced),
    CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE(
        R.string.orderChangeNotification_partial_replacement_update
    ),
    CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH(
        R.string.orderChangeNotification_partial_replacement_update_mb
    ),
    PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE(
        R.string.orderChangeNotification_partial_found_update
    ),
    PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH(
        R.string.orderChangeNotification_partial_found_update_mb
    ),
    REQUEST_FULFILLED(R.string.is_orderChangeNotification_requestFulfilled),
    TO_BE_SHOPPED_LATER(R.string.text_item_will_be_shopped_later),
    FOUND_FROM_SOURCED_IMAGES(R.string.thanks_for_taking_sourced_images)
}
