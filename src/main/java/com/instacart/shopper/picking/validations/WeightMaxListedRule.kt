/*
 * Uses the same trigger as WeightMaxBoundRule: a listed, non-unlisted item, a non-normal late
 * item, and a weight above a per-unit cutoff. The reported UPPER threshold, though, is the late
 * weight minus the listed weight rather than the cutoff.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.design.compose.atoms.text.internal.ResourceText

// Restrict max listing flow late item
object WeightMaxListedRule : ValidationRule() {
    override fun isRuleTriggered(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): Boolean {
        if (listedItem == null || listedItem.isUnlisted || lateItem.isNormalItem) {
            return false
        }

        // LB 500.00, KG 226.00, any other unit 226000.00, matching the cutoffs in
        // WeightMaxBoundRule.
        val cutOff = when (lateItem.unitType) {
            CostUnit.LB -> 500.00
            CostUnit.KG -> 226.00
            else -> 226000.00
        }

        return lateItem.weight > cutOff
    }

    override fun getValidationResult(
        listedItem: ValidationItem?,
        lateItem: ValidationItem,
        context: ValidationRouletteImpl
    ): ValidationResult {
        // The 1.0 fallback is used only for a null listedItem, for which isRuleTriggered returns
        // false. Example: a late 600 LB against a listed 2 LB gives a threshold of 598.
        val weight = listedItem?.weight ?: 1.0

        return ValidationResult.Bound(
            validationType = ValidationType.Weight,
            threshold = lateItem.weight - weight,
            boundType = ThresholdType.UPPER,
            warningMessage = ResourceText(R.string.more_than_amount_ordered)
        )
    }
}
