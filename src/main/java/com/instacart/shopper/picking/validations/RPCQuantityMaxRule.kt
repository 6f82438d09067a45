/*
 * Applies a server-supplied maximum quantity. Any # placeholders in the server message are filled
 * with how far the quantity goes over that maximum.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule

/**
 * The validation rule for quantity_max, corresponding to validationRule.validationType == VALIDATION_TYPE_QUANTITY
 * and validationRule.thresholdType = THRESHOLD_TYPE_MAX
 */
class RPCQuantityMaxRule(
    validationRule: HydraValidationRule
) : RPCValidationRule(validationRule) {

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Boolean {
        // The check is strict, so a quantity equal to the threshold passes.
        return item.quantity > validationRule.threshold
    }

    override fun generateDynamicWarningMessage(
        originalItem: ValidationItem?,
        item: ValidationItem
    ): String {
        return if (validationRule.validationMessage.contains("#")) {
            // Example: quantity 12 against threshold 10 gives 2. toInt truncates a fractional
            // excess, and every # in the message is replaced.
            val quantityExceededBy = (item.quantity - validationRule.threshold).toInt()
            validationRule.validationMessage.replace("#", quantityExceededBy.toString())
        } else {
            validationRule.validationMessage
        }
    }

}
