/*
 * Warns when a late item's weight falls below the listed weight divided by 1.5 and reports how
 * much is remaining. Both items must be non-normal, and the listed item must be present and not
 * unlisted. The result is a Relative LOWER value whose threshold and message both use listed
 * weight minus late weight.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.ext.NumberExt

// Warning when weight less than listed item by certain percentage
object WeightRelativeLowerWarningRule: ValidationRule() {
    override fun isRuleTriggered(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): Boolean {
        if (listedItem == null || listedItem.isUnlisted || listedItem.isNormalItem || lateItem.isNormalItem) {
            return false
        }
        // Example: a listed 3.0 gives a cutoff of 2.0, so a late 1.5 triggers and 2.0 does not.
        val thresholdValue = (listedItem.weight) / 1.5
        return lateItem.weight < thresholdValue
    }

    override fun getValidationResult(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): ValidationResult {
        // The 1.0 fallback matters only for a null listedItem, which isRuleTriggered rejects. With
        // listed 3.0 and late 1.5, the threshold and the amount-remaining text both carry 1.5.
        return ValidationResult.Relative(
            validationType = ValidationType.Weight,
            threshold = (listedItem?.weight ?: 1.0) - lateItem.weight,
            boundType = ThresholdType.LOWER,
            false,
            warningMessage = ResourceTextWithFormatArgs(
                R.string.amount_remaining,
                listOf(
                    NumberExt.formatAsUnitString(
                        lateItem.unitType.value,
                        (listedItem?.weight ?: 1.0) - lateItem.weight,
                        true
                    )
                )
            )
        )
    }
}
