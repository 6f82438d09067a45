/*
 * Adapts a server-defined HydraValidationRule to ValidationRule. Subclasses decide when the rule
 * triggers. This base class maps the rule's validation type, threshold type, threshold, error flag
 * and message into a Hydra result. The message comes from generateDynamicWarningMessage, which
 * subclasses override to fill placeholders.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.orderitem.HydraValidationRule

/**
 * The base class for a given validation rule as defined in an HydraValidationRule.
 * isRuleTriggered should be overrided by all RPCValidationRules that extend this.
 * generateDynamicWarningMessage should be overriden when necessary
 */
abstract class RPCValidationRule(
    val validationRule: HydraValidationRule
) : ValidationRule() {

    /**
     * The method is final, so every server rule builds its result the same way, and only the
     * trigger and the message vary. generateDynamicWarningMessage is called twice, once for the
     * text spec and once for the raw string. An override should therefore return the same string
     * for the same inputs.
     */
    final override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) = ValidationResult.Hydra(
        validationType = when (validationRule.validationType) {
            // An unknown validation type or threshold type throws IllegalArgumentException. Such a
            // rule fails only when its result is built, not when isRuleTriggered runs.
            HydraValidationRule.ValidationType.VALIDATION_TYPE_UNKNOWN -> {
                throw IllegalArgumentException("In-store: Unknown validation type when validating")
            }
            HydraValidationRule.ValidationType.VALIDATION_TYPE_PRICE -> ValidationType.Price
            HydraValidationRule.ValidationType.VALIDATION_TYPE_WEIGHT -> ValidationType.Weight
            HydraValidationRule.ValidationType.VALIDATION_TYPE_QUANTITY -> ValidationType.Quantity
        },
        threshold = validationRule.threshold,
        boundType = when (validationRule.thresholdType) {
            HydraValidationRule.ThresholdType.THRESHOLD_TYPE_UNKNOWN -> {
                throw IllegalArgumentException("In-store: Unknown threshold type when validating")
            }
            HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MIN -> ThresholdType.LOWER
            HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MAX -> ThresholdType.UPPER
            HydraValidationRule.ThresholdType.THRESHOLD_TYPE_EQUAL -> ThresholdType.MATCH
        },
        isError = validationRule.isError,
        warningMessage = generateDynamicWarningMessage(originalItem, item).toTextSpec(),
        warningMessageRawString = generateDynamicWarningMessage(originalItem, item),
    )

    /**
     * By default the server message is returned unchanged, with no placeholder filling.
     */
    open fun generateDynamicWarningMessage(
        originalItem: ValidationItem?,
        item: ValidationItem
    ): String {
        return validationRule.validationMessage
    }

}
