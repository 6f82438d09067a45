/*
 * Resolves validation rules from the order item's customer requested change: once a change is
 * found, the resolver's matchRules returns the change's rules only when the picked item is the
 * same product as the change's item.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.findCustomerRequestedChange

/**
 * Rules of the customer requested change, if the picked item is the same product as its item.
 */
internal class CustomerRequestedRulesLookup(
    private val impl: ValidationRuleResolverImpl,
    private val pickedItem: ISItem,
    private val orderItem: ISOrderItem?,
) : () -> List<HydraValidationRule>? {
    override fun invoke(): List<HydraValidationRule>? {
        // With no order item there is no change to look at, so the result is null.
        orderItem ?: return null
        val change = orderItem.findCustomerRequestedChange() ?: return null
        // matchRules logs non-empty rules under the customerRequestedChange source before
        // returning them.
        return impl.matchRules(
            pickedItem = pickedItem,
            candidateItem = change.item,
            rules = change.validationRules,
            source = "customerRequestedChange",
        )
    }
}
