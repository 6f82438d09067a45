/*
 * Holds one side of a validation comparison: price in cents (null when unknown), weight, quantity,
 * cost unit, and flags for item type, replacement, special request, SNAP and EBT.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.CostUnit

data class ValidationItem(
    val priceInCents: Int? = null,
    val weight: Double = 0.0,
    val quantity: Int = 0,
    val unitType: CostUnit = CostUnit.LB,
    val isNormalItem: Boolean = false,
    val isLooseWeightItem: Boolean = false,
    val isVariablePackageItem: Boolean = false,
    val isVariableEachItem: Boolean = false,
    val isReplacement: Boolean = false,
    val isSpecialRequest: Boolean = false,
    val isSnapEligible: Boolean = false,
    val isEbtFunded: Boolean = false,
)
