package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.isSameProduct

/**
 * Substitute rules when the picked item is the same product as the order item's substitute,
 * else the order item's own rules.
 */
internal class OrderedItemRulesLookup(
    private val impl: ValidationRuleResolverImpl,
    private val pickedItem: ISItem,
    private val orderItem: ISOrderItem?,
) : () -> List<HydraValidationRule>? {
    override fun invoke(): List<HydraValidationRule>? {
        // Null only without an order item. Otherwise a list is always returned, even an empty one.
        orderItem ?: return null
        val substitute = orderItem.substitute
        // Substitute rules win whenever the picked item matches the substitute, even when they are
        // empty.
        if (substitute != null && pickedItem.isSameProduct(substitute)) {
            impl.logRuleSource("substituteValidationRules", orderItem.substituteValidationRules)
            return orderItem.substituteValidationRules
        }
        // Used for every other picked item, including a product that is neither the order item nor
        // its substitute.
        impl.logRuleSource("orderedItem", orderItem.validationRules)
        return orderItem.validationRules
    }
}
