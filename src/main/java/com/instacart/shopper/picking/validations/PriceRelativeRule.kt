/*
 * Flags a new price that exceeds the original item's price times a multiplier. The multiplier
 * depends on EBT funding, SNAP eligibility, item kind and whether the item is a replacement.
 * isRuleTriggered gets that multiplier from getPriceThreshold, whose last branch also evaluates
 * the replacement price experiment. Missing or unlisted originals and missing prices never
 * trigger.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features

object PriceRelativeRule : ValidationRule() {

    private val QUANTITY_THRESHOLD = 1.5
    private val TWO_THIRDS_QUANTITY_THRESHOLD = 1.0

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Boolean {
        if (originalItem == null || originalItem.isUnlisted) {
            return false
        }
        val price = item.priceInCents
        val originalPrice = originalItem.priceInCents
        return if (price != null && originalPrice != null) {
            // Example: an original of 400 cents with a 1.5 multiplier gives a ceiling of 600.0, so
            // 601 triggers and 600 does not.
            val maxPrice = originalPrice.toDouble() * getPriceThreshold(
                originalItem,
                item,
                context
            )
            price > maxPrice
        } else {
            false
        }
    }

    /**
     * The result reports a threshold of 0.0, not the multiplier used by the check.
     */
    override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) = ValidationResult.Relative(
        validationType = ValidationType.Price,
        threshold = 0.0,
        boundType = ThresholdType.UPPER,
        isShopperRequestedThreshold = true,
        warningMessage = ResourceText(R.string.more_than_amount_ordered)
    )

    // Multiplier of the original price above which the new price triggers the rule.
    private fun getPriceThreshold(
        originalItem: ValidationItem,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Double {
        val isEbtOriginal = originalItem.isEbtFunded
        val isReplacement = item.isReplacement

        val ebtReplacedWithSnapEligible =
            isEbtOriginal && isReplacement && item.isSnapEligible
        val bothAreNonNormalEbtReplacement =
            isEbtOriginal && isReplacement && !originalItem.isNormalItem && !item.isNormalItem
        val originalIsEbt = isEbtOriginal && !isReplacement
        return when {
            // An EBT-funded original replaced either by a SNAP-eligible item or by a non-normal
            // item, when the original is also non-normal, allows 1.5 times the original price.
            ebtReplacedWithSnapEligible || bothAreNonNormalEbtReplacement -> {
                QUANTITY_THRESHOLD
            }
            // An EBT original that is not replaced allows 1.0 times the price when normal, so any
            // increase triggers, and 1.5 otherwise. An EBT replacement that matches neither case
            // above falls through to the else branch.
            originalIsEbt -> {
                if (originalItem.isNormalItem) {
                    TWO_THIRDS_QUANTITY_THRESHOLD
                } else {
                    QUANTITY_THRESHOLD
                }
            }
            else -> {
                val experiment: FeatureExperiment<String> =
                    Features.newExperiment("ful_shopper_instore_replacement_price_validation_rules")
                // Every other case allows 3.0 times the price for a replacement outside CONTROL
                // and 5.0 times otherwise.
                if (context.rouletteClient.evaluate(experiment) != "CONTROL" && isReplacement) {
                    3.0
                } else {
                    5.0
                }
            }
        }
    }
}
