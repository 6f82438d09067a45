/*
 * Caps the weight of a late item entered against an unlisted item, with lower cutoffs than the
 * listed-item rules. Both methods choose the same per-unit value, and the result reports it as an
 * UPPER bound with a more-than-ordered message.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.design.compose.atoms.text.internal.ResourceText

// Restrict max unlisted item limit
object WeightMaxRule : ValidationRule() {
    override fun isRuleTriggered(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): Boolean {
        // Applies only when listedItem.isUnlisted is true and the late item is not a normal item.
        if (!listedItem.isUnlisted || lateItem.isNormalItem) {
            return false
        }

        val cutOff = when (lateItem.unitType) {
            CostUnit.LB -> 60.00
            CostUnit.KG -> 27.00
            else -> 27000.00
        }

        // Inclusive comparison: an LB weight of exactly 60.00 triggers, while 59.99 does not.
        return lateItem.weight >= cutOff
    }

    override fun getValidationResult(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): ValidationResult {
        val value = when (lateItem.unitType) {
            CostUnit.LB -> 60.00
            CostUnit.KG -> 27.00
            else -> 27000.00
        }

        return ValidationResult.Bound(
            validationType = ValidationType.Weight,
            threshold = value,
            boundType = ThresholdType.UPPER,
            warningMessage = ResourceText(R.string.more_than_amount_ordered)
        )
    }
}
