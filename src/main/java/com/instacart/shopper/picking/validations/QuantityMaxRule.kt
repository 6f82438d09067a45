/*
 * Caps the quantity of an item whose original is unlisted at 25, skipping loose-weight items, and
 * reports the fixed cap as an upper quantity bound.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceText

object QuantityMaxRule : ValidationRule() {

    // Max number of unlisted items the shopper can add to a basket.
    private const val MAX_UNLISTED_ITEM_QUANTITY = 25.0

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) : Boolean {
        val isContinuous = item.isLooseWeightItem
        // The check is inclusive, so a quantity of exactly 25 already triggers.
        return originalItem.isUnlisted && !isContinuous && item.quantity >= MAX_UNLISTED_ITEM_QUANTITY
    }

    override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) = ValidationResult.Bound(
        validationType = ValidationType.Quantity,
        threshold = MAX_UNLISTED_ITEM_QUANTITY,
        boundType = ThresholdType.UPPER,
        warningMessage = ResourceText(R.string.more_than_amount_ordered)
    )
}
