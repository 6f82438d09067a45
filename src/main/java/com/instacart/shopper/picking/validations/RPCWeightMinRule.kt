/*
 * Flags a replacement lighter than the rule's threshold and builds its warning, putting the
 * formatted shortfall in place of any "#" in the rule message.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.ext.NumberExt

class RPCWeightMinRule(validationRule: HydraValidationRule) : RPCValidationRule(validationRule) {

    override fun isRuleTriggered(
            scannedProduct: ValidationItem?,
            replacement: ValidationItem,
            context: ValidationRouletteImpl
    ) = replacement.weight < validationRule.threshold

    override fun generateDynamicWarningMessage(scannedProduct: ValidationItem?, replacement: ValidationItem): String {
        return if (validationRule.validationMessage.contains("#")) {
            val baselineWeight = scannedProduct?.weight ?: validationRule.threshold
            // The subtraction runs opposite to the max rule, so the shortfall is positive when the
            // replacement is lighter: baseline 5 and replacement 3.5 give 1.5.
            val diffWeight = baselineWeight - replacement.weight
            val diffWeightString = NumberExt.formatAsUnitString(replacement.unitType.value, diffWeight, true)
            validationRule.validationMessage.replace("#", diffWeightString)
        } else {
            validationRule.validationMessage
        }
    }
}
