/*
 * Warns when the picked quantity falls well short of the original quantity for an item of the same
 * kind, and reports the shortfall as a lower relative quantity result. Missing, unlisted and
 * loose-weight originals never trigger.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs

object QuantityRelativeLowerWarningRule : ValidationRule() {

    private const val MIN_ITEM_QUANTITY_REMAINING_INCLUSIVE = 1.5

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) : Boolean {
        if (originalItem == null || originalItem.isUnlisted) {
            return false
        }
        val isContinuous = originalItem.isLooseWeightItem
        // All four kind flags must match. Switching kind, e.g. from a normal item to a
        // variable-each item, turns the warning off.
        val isSameItemType = originalItem.isNormalItem == item.isNormalItem
                && originalItem.isVariableEachItem == item.isVariableEachItem
                && originalItem.isVariablePackageItem == item.isVariablePackageItem
                && isContinuous == item.isLooseWeightItem
        // The floor is the original quantity divided by 1.5, e.g. 6 gives 4.0, so 3 triggers and 4
        // does not.
        val minQuantity = originalItem.quantity / MIN_ITEM_QUANTITY_REMAINING_INCLUSIVE
        return !isContinuous && isSameItemType && item.quantity < minQuantity
    }

    override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): ValidationResult.Relative {
        // The shortfall, using 1 for a missing original, fills both the threshold and the message
        // argument, e.g. 6 - 3 = 3.
        val remainingQuantity =
            (originalItem?.quantity ?: 1) - item.quantity
        return ValidationResult.Relative(
            validationType = ValidationType.Quantity,
            threshold = (originalItem?.quantity ?: 1).toDouble() - item.quantity.toDouble(),
            boundType = ThresholdType.LOWER,
            isShopperRequestedThreshold = false,
            warningMessage = ResourceTextWithFormatArgs(
                resource = R.string.amount_remaining,
                formatArgs = listOf(remainingQuantity.toString())
            )
        )
    }

}
