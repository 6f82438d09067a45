/*
 * Pairs an item validation baseline with the source it came from.
 */
package com.instacart.shopper.picking.validations

data class BaselineWithSource(
        val baseline: ItemValidationBaseline,
        val source: BaselineSource,
)
