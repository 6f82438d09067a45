package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISOrderItem

/**
 * Rules for an item the shopper added; only used when there is no order item.
 */
internal class ShopperAddedRulesLookup(
    private val impl: ValidationRuleResolverImpl,
    private val orderItem: ISOrderItem?,
    private val itemAddValidationRules: List<HydraValidationRule>,
) : () -> List<HydraValidationRule>? {
    override fun invoke(): List<HydraValidationRule>? {
        // When an order item exists this gives null, so other sources decide. The returned list
        // may be empty.
        if (orderItem != null) return null

        impl.logRuleSource("shopperAddedItemRules", itemAddValidationRules)
        return itemAddValidationRules
    }
}
