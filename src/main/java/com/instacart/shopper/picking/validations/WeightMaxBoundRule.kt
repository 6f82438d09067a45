/*
 * Caps a late item's weight at a fixed upper limit chosen by unit type, when a listed,
 * non-unlisted item exists and the late item is not a normal item. Both methods pick the same
 * value per unit, so the reported threshold equals the cutoff that triggered the rule.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.design.compose.atoms.text.internal.ResourceText

// Restrict max late item limit
object WeightMaxBoundRule : ValidationRule() {
    override fun isRuleTriggered(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): Boolean {
        if (listedItem == null || listedItem.isUnlisted || lateItem.isNormalItem) {
            return false
        }

        // LB uses 500.00, KG 226.00 and any other unit 226000.00; these must stay equal to the
        // values in getValidationResult.
        val cutOff = when (lateItem.unitType) {
            CostUnit.LB -> 500.00
            CostUnit.KG -> 226.00
            else -> 226000.00
        }

        // Strict comparison: an LB weight of exactly 500.00 passes, while 500.01 triggers.
        return lateItem.weight > cutOff
    }

    override fun getValidationResult(
        listedItem: ValidationItem?,
        lateItem: ValidationItem,
        context: ValidationRouletteImpl
    ): ValidationResult {
        val value = when (lateItem.unitType) {
            CostUnit.LB -> 500.00
            CostUnit.KG -> 226.00
            else -> 226000.00
        }

        return ValidationResult.Bound(
            validationType = ValidationType.Weight,
            threshold = value,
            boundType = ThresholdType.UPPER,
            warningMessage = ResourceText(
                R.string.more_than_amount_ordered
            )
        )
    }
}
