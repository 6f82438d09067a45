/*
 * Flags a late item whose weight equals the listed item's weight and returns a Weight MATCH result
 * with a zero threshold and no warning message. It applies only when a listed item exists, is not
 * unlisted, and neither item is a normal item.
 */
package com.instacart.shopper.picking.validations

// Warning when weight late exact matches listed item
object WeightExactMatchWarningRule: ValidationRule() {
    override fun isRuleTriggered(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): Boolean {
        if (listedItem == null || listedItem.isUnlisted || listedItem.isNormalItem || lateItem.isNormalItem) {
            return false
        }

        // Plain Double equality, so 2.0 against 2.0 triggers but 2.0 against 2.0001 does not.
        return lateItem.weight == listedItem.weight
    }

    override fun getValidationResult(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): ValidationResult {
        return ValidationResult.Relative(
            validationType = ValidationType.Weight,
            threshold = 0.0,
            boundType = ThresholdType.MATCH,
            false,
            warningMessage = null
        )
    }
}
