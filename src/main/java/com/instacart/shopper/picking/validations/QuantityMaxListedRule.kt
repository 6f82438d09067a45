/*
 * Caps the quantity of a non-loose-weight item whose original is not unlisted at 250, and reports
 * an upper quantity bound when the cap is exceeded.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceText

object QuantityMaxListedRule : ValidationRule() {

    // Max number of items the shopper can add to a basket.
    private const val MAX_ITEM_QUANTITY = 25 * 10.0

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) : Boolean {
        val isContinuous = item.isLooseWeightItem
        // The comparison is strict, so 250 passes and 251 triggers.
        return !originalItem.isUnlisted && !isContinuous && item.quantity > MAX_ITEM_QUANTITY
    }

    /**
     * The reported threshold is the increase over the original quantity, using 1 if there is no
     * original, e.g. 251 against 10 gives 241.0.
     */
    override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) = ValidationResult.Bound(
        validationType = ValidationType.Quantity,
        threshold = (item.quantity - (originalItem?.quantity ?: 1)).toDouble(),
        boundType = ThresholdType.UPPER,
        warningMessage = ResourceText(R.string.more_than_amount_ordered)
    )
}
