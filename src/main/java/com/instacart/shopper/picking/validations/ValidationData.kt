/*
 * Groups the inputs for one validation: the order item, the picked and baseline ValidationItems,
 * and the rules.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISOrderItem

data class ValidationData(
    val orderItem: ISOrderItem?,
    val pickedValidationItem: ValidationItem,
    val validationItemBaseline: ValidationItem?,
    val validationRules: List<HydraValidationRule>,
)
