/*
 * Converts replacement RPC messages into the app's ReplacementItem and
 * ISOrderItemReplacementsPayload models. toReplacementsPayload copies the order item's refund
 * flags and preferences and converts customer-selected replacements inline. It sends high- and
 * low-confidence suggestions through SuggestedReplacement.toMobileType. Every list drops entries
 * whose replacement_item is null before conversion, so the non-null assertions inside never fail
 * for those entries. Both paths log a "ValidateLogics" warning when a replacement has no
 * validation rules, but the item is still returned.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.instacart.shopper.data.orderitem.toMobileType
import com.instacart.shopper.data.orderitem.toPickingAmount
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.replacement.v2.OrderItemReplacement
import instacart.fulfillment.public_apis.picking.replacement.v2.SuggestedReplacement

fun SuggestedReplacement.toMobileType(): ReplacementItem {
    // The !! throws if replacement_item is absent, so callers outside toReplacementsPayload must
    // check it first.
    val isItem = replacement_item!!.toISItem()
    val replacementAttributes = replacement_attributes
    // A missing amount_to_pick leaves amountToPick null rather than supplying a default.
    val pickingAmount = amount_to_pick?.toPickingAmount()

    val validationRules = validation_rules.map { it.toMobileType() }
    // Empty rules only produce a warning; the item is still built with an empty list.
    if (validationRules.isEmpty()) {
        // Use the code owner's team logger when one is registered
        val team = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
        // When CODEOWNER is set, teamTimberLoggers must contain that team, or the !! throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("ValidateLogics").w("SuggestedReplacement: Validation rules are empty")
    }

    return ReplacementItem(
        isItem,
        replacementAttributes = replacementAttributes,
        amountToPick = pickingAmount,
        validationRules = validationRules
    )
}

fun OrderItemReplacement.toReplacementsPayload(): ISOrderItemReplacementsPayload {
    // Arguments are positional, so their order must match the payload constructor. A
    // customer-selected entry with no quantity gets 0.0, and its replacement attributes are not
    // copied.
    return ISOrderItemReplacementsPayload(
        shopper_order_item_id,
        recommend_refund,
        enforce_refund,
        customer_replacement_item_preferences,
        customer_selected_replacements
            .filter { it.replacement_item != null }
            .map { selectedReplacement ->
                ReplacementItem(
                    item = selectedReplacement.replacement_item!!.toISItem(),
                    quantity = selectedReplacement.quantity ?: 0.0,
                    amountToPick = selectedReplacement.amount_to_pick?.toPickingAmount(),
                    validationRules = selectedReplacement.validation_rules.map { it.toMobileType() }
                        .also { rules ->
                            if (rules.isEmpty()) {
                                // Uses the same logger choice as
                                // SuggestedReplacement.toMobileType, so the same registration rule
                                // applies.
                                val team = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.tag("ValidateLogics").w("CustomerSelectedReplacement: Validation rules are empty")
                            }
                        },
                )
            },
        high_confidence_suggested_replacements
            .filter { it.replacement_item != null }
            .map { it.toMobileType() },
        low_confidence_suggested_replacements
            .filter { it.replacement_item != null }
            .map { it.toMobileType() },
        replacements_created_successfully
    )
}
