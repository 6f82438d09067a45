package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem

/**
 * Rules of the suggested replacement, if the picked item is the same product as its item.
 */
internal class SuggestedReplacementRulesLookup(
    private val impl: ValidationRuleResolverImpl,
    private val pickedItem: ISItem,
    private val suggestedReplacement: ReplacementValidationInfo?,
) : () -> List<HydraValidationRule>? {
    override fun invoke(): List<HydraValidationRule>? {
        // Without a suggested replacement, this source gives null.
        suggestedReplacement ?: return null
        // Null unless the suggestion's item matches the picked product and has rules.
        return impl.matchRules(
            pickedItem = pickedItem,
            candidateItem = suggestedReplacement.item,
            rules = suggestedReplacement.validationRules,
            source = "suggestedReplacement",
        )
    }
}
