/*
 * Applies a server-supplied minimum quantity. Any # placeholders in the server message are filled
 * with how many units are still missing against the original quantity.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule

/**
 * The validation rule for quantity_min, corresponding to validationRule.validationType == VALIDATION_TYPE_QUANTITY
 * and validationRule.thresholdType = THRESHOLD_TYPE_MIN
 */
class RPCQuantityMinRule(
    validationRule: HydraValidationRule
) : RPCValidationRule(validationRule) {

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Boolean {
        // The check is strict, so a quantity equal to the threshold passes.
        return item.quantity < validationRule.threshold
    }

    override fun generateDynamicWarningMessage(
        originalItem: ValidationItem?,
        item: ValidationItem
    ): String {
        return if (validationRule.validationMessage.contains("#")) {
            // The count is measured against the original quantity, not the threshold, e.g.
            // original 5 and quantity 2 give 3. With no original, 1 is used.
            val quantityRemaining = (originalItem?.quantity ?: 1) - item.quantity
            validationRule.validationMessage.replace("#", quantityRemaining.toString())
        } else {
            validationRule.validationMessage
        }
    }

}
