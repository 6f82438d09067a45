/*
 * Wraps a compliance replacement as a lookup function that asks the resolver's matchRules for the
 * replacement's rules, which come back only when the picked item is the same product as the
 * replacement's item.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.SpecificReplacementItem

/**
 * Rules of the compliance replacement, if the picked item is the same product as its item.
 */
internal class ComplianceReplacementRulesLookup(
    private val impl: ValidationRuleResolverImpl,
    private val pickedItem: ISItem,
    private val complianceReplacement: SpecificReplacementItem?,
) : () -> List<HydraValidationRule>? {
    override fun invoke(): List<HydraValidationRule>? {
        // A null replacement makes both candidate and rules null here, so matchRules returns null.
        return impl.matchRules(
            pickedItem = pickedItem,
            candidateItem = complianceReplacement?.itemRow?.item,
            rules = complianceReplacement?.validationRules,
            source = "complianceReplacement",
        )
    }
}
