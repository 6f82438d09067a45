/*
 * Carries the label count and optional starting bag number into a generator.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

data class DefaultQRGeneratorInput(
    val numberOfLabels: Int,
    val startingBagNumber: Int?
)
