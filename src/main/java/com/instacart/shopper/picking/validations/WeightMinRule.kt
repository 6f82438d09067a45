/*
 * Rejects non-normal late items lighter than a per-unit minimum. getThreshold is the single source
 * of that minimum: it decides the trigger, the LOWER bound and the formatted message, so changing
 * it moves all three together.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import java.text.DecimalFormat

// Restrict min weight
object WeightMinRule : ValidationRule() {

    fun getThreshold(lateItem: ValidationItem): Double {
        return when (lateItem.unitType) {
            CostUnit.LB -> 0.005
            CostUnit.KG -> 0.0025
            else -> 2.5
        }
    }

    override fun isRuleTriggered(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): Boolean {
        if (lateItem.isNormalItem) {
            return false
        }

        // Strict comparison: with LB, 0.004 triggers while 0.005 passes. The listed item is not
        // consulted.
        return lateItem.weight < getThreshold(lateItem)
    }

    override fun getValidationResult(listedItem: ValidationItem?, lateItem: ValidationItem, context: ValidationRouletteImpl): ValidationResult {
        // DecimalFormat("0.###") keeps at most three decimals and drops trailing zeros; the second
        // format argument is the unit type's value.
        val formatArgs = listOf(DecimalFormat("0.###").format((getThreshold(lateItem)) / 100), lateItem.unitType.value)

        return ValidationResult.Bound(
            validationType = ValidationType.Weight,
            threshold = getThreshold(lateItem),
            boundType = ThresholdType.LOWER,
            warningMessage = ResourceTextWithFormatArgs(R.string.min_weight_message, formatArgs)
        )
    }
}
