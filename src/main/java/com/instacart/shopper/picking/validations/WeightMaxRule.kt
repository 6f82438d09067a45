package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceText

// Restrict max unlisted item limit
object WeightMaxRule : ValidationRule() {
    override fun isRuleTriggered(listedItem: ValidationItem?, lateItem: ValidationItem): Boolean {
        // Applies only to unlisted items, the reverse of the listed max rules.
        if (!listedItem.isUnlisted || lateItem.isNormalItem) {
            return false
        }

        val cutOff = when (lateItem.unitType) {
            UnitType.LB -> 60.00
            UnitType.KG -> 27.00
            else -> 27000.00
        }

        // Inclusive, unlike the listed max rules: exactly 60 lb already triggers.
        return lateItem.weight >= cutOff
    }

    override fun getValidationResult(listedItem: ValidationItem?, lateItem: ValidationItem): ValidationResult {
        // Kept equal to the cutoffs in isRuleTriggered.
        val value = when (lateItem.unitType) {
            UnitType.LB -> 60.00
            UnitType.KG -> 27.00
            else -> 27000.00
        }

        return ValidationResult.Bound(
            type = ValidationType.Weight,
            thresholdValue = value,
            thresholdType = ThresholdType.UPPER,
            warningMessage = ResourceText(R.string.more_than_amount_ordered)
        )
    }
}
