/*
 * Sealed model of the rows the metrics list can show; the adapter switches on these subclasses.
 */
package com.instacart.shopper.performance.view

sealed class ShopperMetricsSection {
    data class Subheader(
        val title: String = "",
        val description: String? = null
    ): ShopperMetricsSection()

    data class Comment(
        val rating: Int,
        val date: String,
        val description: String?
    ): ShopperMetricsSection() {
        /**
         * The no-argument form gives a rating of 0, which draws five empty stars.
         */
        constructor() : this(0, "", null)
    }

    object NoComment: ShopperMetricsSection()

    object Divider: ShopperMetricsSection()
}
