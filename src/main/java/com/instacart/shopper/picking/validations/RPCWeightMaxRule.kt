/*
 * Flags a replacement whose weight exceeds the rule's threshold and builds its warning text. Any
 * "#" in the rule message is filled with the formatted overweight amount.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.ext.NumberExt

class RPCWeightMaxRule(validationRule: HydraValidationRule) : RPCValidationRule(validationRule) {

    override fun isRuleTriggered(
            scannedProduct: ValidationItem?,
            replacement: ValidationItem,
            context: ValidationRouletteImpl) =
            replacement.weight > validationRule.threshold

    override fun generateDynamicWarningMessage(scannedProduct: ValidationItem?, replacement: ValidationItem): String {
        return if (validationRule.validationMessage.contains("#")) {
            // The baseline is the scanned product's weight when there is one, else the threshold.
            // For example, threshold 5, no scan and replacement 6.5 give a difference of 1.5.
            val baselineWeight = scannedProduct?.weight ?: validationRule.threshold
            val diffWeight = replacement.weight - baselineWeight
            val diffWeightString = NumberExt.formatAsUnitString(replacement.unitType.value, diffWeight, true)
            validationRule.validationMessage.replace("#", diffWeightString)
        } else {
            validationRule.validationMessage
        }
    }
}
