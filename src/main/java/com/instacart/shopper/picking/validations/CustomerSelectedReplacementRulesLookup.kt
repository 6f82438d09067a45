/*
 * Resolves validation rules from a customer selected replacement by handing its item and rules to
 * the resolver's matchRules, which returns those rules only when the picked item is the same
 * product.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ReplacementItem

/**
 * Rules of the customer selected replacement, if the picked item is the same product as its item.
 */
internal class CustomerSelectedReplacementRulesLookup(
    private val impl: ValidationRuleResolverImpl,
    private val pickedItem: ISItem,
    private val customerSelectedReplacement: ReplacementItem?,
) : () -> List<HydraValidationRule>? {
    override fun invoke(): List<HydraValidationRule>? {
        // With no selected replacement there is nothing to match, so the result is null.
        customerSelectedReplacement ?: return null
        // Null rules or a different product also give null, and non-empty rules are logged first.
        return impl.matchRules(
            pickedItem = pickedItem,
            candidateItem = customerSelectedReplacement.item,
            rules = customerSelectedReplacement.validationRules,
            source = "customerSelectedReplacement",
        )
    }
}
