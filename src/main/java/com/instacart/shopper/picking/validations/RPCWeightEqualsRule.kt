package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule

/**
 * The validation rule for an exact weight, corresponding to validationRule.validationType == VALIDATION_TYPE_WEIGHT
 * and validationRule.thresholdType = THRESHOLD_TYPE_EQUAL
 */
class RPCWeightEqualsRule(
    validationRule: HydraValidationRule
) : RPCValidationRule(validationRule) {

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ): Boolean {
        // Exact equality with no tolerance: only a weight identical to the threshold triggers.
        return item.weight == validationRule.threshold
    }


}
