/*
 * Warns when a late item's weight exceeds the listed weight by more than half and reports the
 * excess. It mirrors the lower warning rule: the same eligibility checks, a 1.5 multiplier instead
 * of a divisor, and an UPPER Relative result built from late weight minus listed weight.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.ext.NumberExt

// Warning when weight exceed listed item by certain percentage
object WeightRelativeUpperWarningRule : ValidationRule() {
    override fun isRuleTriggered(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): Boolean {
        if (listedItem == null || listedItem.isUnlisted || listedItem.isNormalItem || lateItem.isNormalItem) {
            return false
        }
        // Example: a listed 2.0 gives a cutoff of 3.0; a late 3.5 triggers, while exactly 3.0 does
        // not.
        val thresholdValue = (listedItem.weight) * 1.5
        return lateItem.weight > thresholdValue
    }

    override fun getValidationResult(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): ValidationResult {
        // With listed 2.0 and late 3.5, the threshold and the amount-over text both carry 1.5.
        return ValidationResult.Relative(
            validationType = ValidationType.Weight,
            threshold = lateItem.weight - (listedItem?.weight ?: 1.0),
            boundType = ThresholdType.UPPER,
            false,
            warningMessage = ResourceTextWithFormatArgs(
                R.string.amount_over,
                listOf(NumberExt.formatAsUnitString(lateItem.unitType.value, lateItem.weight - (listedItem?.weight ?: 1.0), true))
            )
        )
    }
}
