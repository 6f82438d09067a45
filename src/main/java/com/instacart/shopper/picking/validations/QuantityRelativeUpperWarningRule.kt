/*
 * Warns when the picked quantity exceeds one and a half times the original quantity for an item of
 * the same kind, and reports the excess as an upper relative quantity result. Missing, unlisted
 * and loose-weight originals, or a change in any kind flag, keep it off.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceText

object QuantityRelativeUpperWarningRule : ValidationRule() {

    private const val QUANTITY_THRESHOLD = 1.5

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) : Boolean {
        if (originalItem == null || originalItem.isUnlisted) {
            return false
        }
        val isContinuous = originalItem.isLooseWeightItem
        val isSameItemType = originalItem.isNormalItem == item.isNormalItem
                && originalItem.isVariableEachItem == item.isVariableEachItem
                && originalItem.isVariablePackageItem == item.isVariablePackageItem
                && isContinuous == item.isLooseWeightItem
        // Example: an original of 4 gives a ceiling of 6.0, so 7 triggers and 6 does not.
        val maxQuantity = originalItem.quantity * QUANTITY_THRESHOLD
        return !isContinuous && isSameItemType && item.quantity > maxQuantity
    }

    /**
     * The reported threshold is the excess over the original quantity, e.g. 7 - 4 = 3.0, using 1
     * if there is no original.
     */
    override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) = ValidationResult.Relative(
        validationType = ValidationType.Quantity,
        threshold = (item.quantity - (originalItem?.quantity ?: 1)).toDouble(),
        boundType = ThresholdType.UPPER,
        isShopperRequestedThreshold = false,
        warningMessage = ResourceText(R.string.more_than_amount_ordered)
    )
}
