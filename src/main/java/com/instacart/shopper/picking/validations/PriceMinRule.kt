/*
 * Flags an item whose price is below one cent and builds a lower-bound price result for it. Both
 * overrides read only the item and the fixed MIN_PRICE, so the original item and the roulette
 * context play no part.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.ext.NumberExt

object PriceMinRule : ValidationRule() {

    // Minimum price in cents.
    private const val MIN_PRICE = 1.0

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) : Boolean {
        // A null price never triggers, while a price of 0 does because 0 < 1.0.
        return item.priceInCents?.let { itemPrice ->
            itemPrice < MIN_PRICE
        } ?: false
    }

    /**
     * The message argument is the cent minimum divided by 100, so NumberExt formats 0.01.
     */
    override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) = ValidationResult.Bound(
        validationType = ValidationType.Price,
        threshold = MIN_PRICE,
        boundType = ThresholdType.LOWER,
        warningMessage = ResourceTextWithFormatArgs(
            resource = R.string.min_price_message,
            formatArgs = listOf(NumberExt.formatDoubleAsString(MIN_PRICE / 100))
        )
    )
}
