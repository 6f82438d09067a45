/*
 * Holds the replacement data for one order item: two refund flags, the customer's replacement
 * preferences and three lists of candidate replacements. Each of the four list fields has its own
 * converter in the nested Adapter, typed by element type and list type.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.data.orderitem.ReplacementItem

data class OrderItemReplacementDbo(
    val order_item_id: Long,
    val recommend_refund: Boolean,
    val enforce_refund: Boolean,

    val customer_replacement_item_preferences: List<String>,
    val customer_selected_replacements: List<ReplacementItem>,
    val high_confidence_replacements: List<ReplacementItem>,
    val low_confidence_replacements: List<ReplacementItem>,
    val created_at: Long
) {
    override fun toString(): String = """
    |OrderItemReplacementDbo [
    |  order_item_id: $order_item_id
    |  recommend_refund: $recommend_refund
    |  enforce_refund: $enforce_refund
    |  customer_replacement_item_preferences: $customer_replacement_item_preferences
    |  customer_selected_replacements: $customer_selected_replacements
    |  high_confidence_replacements: $high_confidence_replacements
    |  low_confidence_replacements: $low_confidence_replacements
    |  created_at: $created_at
    |]
    """.trimMargin()

    /**
     * The list fields are non-null, so each adapter must yield a list, possibly empty, even for a
     * column with no entries. The three ReplacementItem adapters share one type but are separate
     * parameters, one per column.
     */
    class Adapter(
        val customer_replacement_item_preferencesAdapter: ISListSqlDelightAdapter<String, List<String>>,
        val customer_selected_replacementsAdapter: ISListSqlDelightAdapter<ReplacementItem, List<ReplacementItem>>,
        val high_confidence_replacementsAdapter: ISListSqlDelightAdapter<ReplacementItem, List<ReplacementItem>>,
        val low_confidence_replacementsAdapter: ISListSqlDelightAdapter<ReplacementItem, List<ReplacementItem>>
    )
}
