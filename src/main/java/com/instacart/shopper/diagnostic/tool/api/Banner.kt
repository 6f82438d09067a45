/*
 * Holds a banner's title, optional subtitle and informational or critical severity.
 */
package com.instacart.shopper.diagnostic.tool.api

data class Banner(
    val title: String,
    val subtitle: String?,
    val type: BannerType,
) {
    enum class BannerType {
        Informational,
        Critical,
    }
}
