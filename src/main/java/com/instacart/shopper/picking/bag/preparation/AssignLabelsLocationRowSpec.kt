/*
 * Bundles one staging location's name and type, its label count against the total to assign, its
 * item specs, and callbacks to increment or decrement.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import com.instacart.shopper.bag.staging.core.BagStagingOrderItemSpecs

/**
 * The constructor is internal, so only this module can build rows; data-class equality also
 * compares the callback lambdas.
 */
data class AssignLabelsLocationRowSpec internal constructor(
    val locationType: BagStagingLocationType,
    val name: ValueText,
    val labelCount: Int,
    val totalLabelsToAssign: Int,
    internal val itemSpecs: List<BagStagingOrderItemSpecs>,
    val onIncrement: () -> Unit,
    val onDecrement: () -> Unit,
)
