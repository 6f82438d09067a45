package com.instacart.shopper.picking.validations

import com.instacart.shopper.log.legacy.Timber

abstract class ValidationRule {

    /**
     * Given any paired items, this method will return true if the rule is triggered.
     * I.e, if the weight of the final item is drastically different than the original item,
     * this might return `true`.
     */
    abstract suspend fun isRuleTriggered(
        originalItem: ValidationItem,
        finalItem: ValidationItem
    ): Boolean

    /**
     * Performs the logic of creating a [ValidationResult] instance.
     */
    abstract suspend fun getValidationResult(
        originalItem: ValidationItem,
        finalItem: ValidationItem
    ): ValidationResult

    /**
     * A call to validate will only create a [ValidationResult]
     * if the rule was triggered.
     */
    suspend fun validate(originalItem: ValidationItem, finalItem: ValidationItem) =
        if (isRuleTriggered(originalItem, finalItem)) {
            // Logs only on a trigger, and prints both items through their toString.
            Timber.d(
                "In-store: ${this::class.java.simpleName} is triggered\n " +
                    "Original item: $originalItem\n " +
                    "Final Item: $finalItem"
            )

            // Returns a list of zero or one result, so callers can concatenate the results of many
            // rules.
            listOf(getValidationResult(originalItem, finalItem))
        } else {
            // A rule that is not triggered gives an empty list, never null.
            listOf()
        }
}
