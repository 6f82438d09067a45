package com.instacart.shopper.picking.validations

import com.instacart.shopper.log.legacy.Timber

abstract class ValidationRule {

    /**
     * Given any paired items, this method will return true if the rule is triggered.
     * I.e, if the weight of the final item is drastically different than the original item,
     * this might return `true`.
     */
    abstract fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Boolean

    /**
     * Performs the logic of creating a [ValidationResult] instance.
     */
    abstract fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): ValidationResult

    /**
     * A call to validate will only create a [ValidationResult]
     * if the rule was triggered.
     */
    fun validate(originalItem: ValidationItem?, finalItem: ValidationItem, context: ValidationRouletteImpl) =
        if (isRuleTriggered(originalItem, finalItem, context)) {
            // Logs only on a trigger, and prints both items through their toString.
            Timber.d(
                "In-store: ${this::class.java.simpleName} is triggered\n " +
                    "Original item: $originalItem\n " +
                    "Final Item: $finalItem"
            )

            // Returns a list of zero or one result, so callers can concatenate the results of many
            // rules.
            listOf(getValidationResult(originalItem, finalItem, context))
        } else {
            // A rule that is not triggered gives an empty list, never null.
            listOf()
        }
}
