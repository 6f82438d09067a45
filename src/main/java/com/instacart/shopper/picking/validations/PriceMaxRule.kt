package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs

object PriceMaxRule : ValidationRule() {
    // Price in cents
    private const val priceMax = 4999

    override fun getValidationResult(baseline: ValidationItem?, item: ValidationItem, validationRoulette: ValidationRouletteImpl): ValidationResult {
        // The bound is reported in cents, and the message's format argument is the same value
        // in dollars.
        return ValidationResult.Bound(ValidationType.Price, priceMax.toDouble(), ThresholdType.UPPER, ResourceTextWithFormatArgs(R.string.max_price_message, listOf(priceMax / 100.0)))
    }

    override fun isRuleTriggered(baseline: ValidationItem?, item: ValidationItem, validationRoulette: ValidationRouletteImpl): Boolean {
        // An item without a price never triggers this rule.
        val itemPrice = item.priceInCents ?: return false
        // Fires only when isUnlisted holds and the price is strictly above 4999 cents, so exactly
        // 4999 passes.
        return baseline.isUnlisted && (itemPrice > priceMax)
    }
}
