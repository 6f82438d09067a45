/*
 * Identifies which incentive to load by its id and type.
 */
package com.instacart.shopper.promotion.details

data class InputData(
    val id: Long,
    val type: String,
)
