package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.PickingAmount

/**
 * Pairs the item with the rules it is checked against; amountToPick may be null.
 */
data class ReplacementValidationInfo(
        val item: ISItem,
        val amountToPick: PickingAmount?,
        val validationRules: List<HydraValidationRule>
)

/**
 * True when there is an amount to pick with a quantity or a weight set.
 */
fun ReplacementValidationInfo.hasAmountToPick(): Boolean =
    amountToPick?.let { it.quantity != null || it.weight != null } ?: false
