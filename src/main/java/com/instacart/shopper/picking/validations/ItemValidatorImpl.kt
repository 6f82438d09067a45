/*
 * Runs item validation rules against an item and an optional baseline, and returns every result
 * with errors first. validate takes ready-made ValidationRule objects and defaults to
 * defaultRules. validateHydra first turns each HydraValidationRule into a local rule class chosen
 * by validation type and threshold type, then follows the same path. Both methods pass the same
 * validationRoulette to every rule and flatten the per-rule lists.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule

class ItemValidatorImpl(
        private val validationRoulette: ValidationRouletteImpl,
) {

    fun validate(
            item: ValidationItem,
            baseline: ValidationItem? = null,
            rules: List<ValidationRule> = defaultRules,
    ): List<ValidationResult> {
        // Because false sorts before true, errors come first. sortedBy is stable, so rule order is
        // kept within each group. Example: [warning A, error B, warning C] becomes [B, A, C].
        return rules.flatMap { it.validate(baseline, item, validationRoulette) }
                .sortedBy { !it.isError }
    }

    fun validateHydra(
            item: ValidationItem,
            baseline: ValidationItem? = null,
            rules: List<HydraValidationRule>,
    ): List<ValidationResult> {
        return rules.map {
            when (it.validationType) {
                // Any unmapped type or threshold throws IllegalStateException, so a single such
                // rule aborts the whole call.
                HydraValidationRule.ValidationType.VALIDATION_TYPE_UNKNOWN -> error("In-store: Cannot transform ISValidation rule to local rule")
                // Price and quantity accept only MIN and MAX; EQUAL is mapped only for weight.
                HydraValidationRule.ValidationType.VALIDATION_TYPE_PRICE -> when (it.thresholdType) {
                    HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MIN -> RPCPriceMinRule(it)
                    HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MAX -> RPCPriceMaxRule(it)
                    else -> error("In-store: Cannot transform ISValidation rule to local rule")
                }
                HydraValidationRule.ValidationType.VALIDATION_TYPE_WEIGHT -> when (it.thresholdType) {
                    HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MIN -> RPCWeightMinRule(it)
                    HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MAX -> RPCWeightMaxRule(it)
                    HydraValidationRule.ThresholdType.THRESHOLD_TYPE_EQUAL -> RPCWeightEqualsRule(it)
                    else -> error("In-store: Cannot transform ISValidation rule to local rule")
                }
                HydraValidationRule.ValidationType.VALIDATION_TYPE_QUANTITY -> when (it.thresholdType) {
                    HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MIN -> RPCQuantityMinRule(it)
                    HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MAX -> RPCQuantityMaxRule(it)
                    else -> error("In-store: Cannot transform ISValidation rule to local rule")
                }
            }
        }.flatMap { it.validate(baseline, item, validationRoulette) }
                .sortedBy { !it.isError }
    }
}
