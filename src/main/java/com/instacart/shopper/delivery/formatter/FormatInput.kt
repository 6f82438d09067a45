/*
 * Bundles two Int values with an argument list that defaults to empty.
 */
package com.instacart.shopper.delivery.formatter

data class FormatInput(
    val noBadgeLabel: Int,
    val withBadgeLabel: Int,
    val args: List<Any> = listOf()
)
