/*
 * Flags a countable item whose quantity falls below one and reports a lower quantity bound of 1.0,
 * with the formatted minimum in the message.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import java.text.DecimalFormat

object QuantityMinRule : ValidationRule() {

    private const val MIN_CART_QUANTITY = 1.0

    override fun isRuleTriggered(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) : Boolean {
        val isLooseWeightItem = item.isLooseWeightItem
        // Loose-weight items never trigger. For other items a quantity of 0 triggers and 1 passes.
        return !isLooseWeightItem && item.quantity < MIN_CART_QUANTITY
    }

    /**
     * DecimalFormat("#") renders 1.0 as "1" for the message argument.
     */
    override fun getValidationResult(
        originalItem: ValidationItem?,
        item: ValidationItem,
        context: ValidationRouletteImpl
    ) = ValidationResult.Bound(
        validationType = ValidationType.Quantity,
        threshold = MIN_CART_QUANTITY,
        boundType = ThresholdType.LOWER,
        warningMessage = ResourceTextWithFormatArgs(
            resource = R.string.min_quantity_message,
            formatArgs = listOf(DecimalFormat("#").format(MIN_CART_QUANTITY))
        )
    )
}
