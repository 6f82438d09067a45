/*
 * Flags a new price that rises too far above the original item's price, measured as an absolute
 * difference in cents, and reports it as an upper relative price result. The allowed difference is
 * halved for replacements when the replacement price experiment returns any variant other than
 * CONTROL.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features

object PriceRelativePriceMaxDifference : ValidationRule() {

    private const val DEFAULT_PRICE_DIFFERENCE = 8000.0
    private const val HALF_DEFAULT_PRICE_DIFFERENCE = DEFAULT_PRICE_DIFFERENCE / 2.0

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Boolean {
        // Without a listed original there is no price to compare against, so the rule stays off.
        if (originalItem == null || originalItem.isUnlisted) {
            return false
        }
        val price = item.priceInCents
        val originalPrice = originalItem.priceInCents
        return if (price != null && originalPrice != null) {
            val priceDifference = price - originalPrice
            val experiment: FeatureExperiment<String> =
                Features.newExperiment("ful_shopper_instore_replacement_price_validation_rules")
            val maxPriceDifference = if (context.rouletteClient.evaluate(experiment) != "CONTROL" && item.isReplacement) {
                HALF_DEFAULT_PRICE_DIFFERENCE
            } else {
                DEFAULT_PRICE_DIFFERENCE
            }
            // Example: original 1000 and new 6000 give a difference of 5000, which triggers
            // against 4000 for a replacement outside CONTROL but not against 8000; a price drop
            // gives a negative difference and never triggers.
            priceDifference > maxPriceDifference
        } else {
            false
        }
    }

    /**
     * The reported threshold is the new-to-original price ratio, with 1 used for a missing price,
     * e.g. 9500 / 1000 gives 9.5.
     */
    override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) = ValidationResult.Relative(
        validationType = ValidationType.Price,
        threshold = (item.priceInCents ?: 1).toDouble() / (originalItem?.priceInCents ?: 1),
        boundType = ThresholdType.UPPER,
        isShopperRequestedThreshold = true,
        warningMessage = ResourceText(R.string.more_than_amount_ordered)
    )
}
