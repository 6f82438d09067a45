/*
 * Immutable model for one dashboard content item: its Type, text, colors, icon options, optional
 * action and banner carousel. Each Type carries an analyticKey string, such as "promo" for PROMO.
 */
package com.instacart.shopper.lfw

import com.instacart.shopper.lfw.shared.protos.converters.models.shared.IconTag

data class LfwContent(
    val type: Type,
    val title: String,
    val subtitle: String?,
    val icon: String?,
    val iconColor: Int,
    val action: Action?,
    val text: String?,
    val textColor: Int?,
    val backgroundColor: Int?,
    val iconUrl: String?,
    val iconTag: IconTag.TintedWithBackground?,
    val bannerCarousel: LfwBannerCarousel?,
) {

    data class Action(val action: String)

    enum class Type(val analyticKey: String) {
        UNKNOWN("unknown"),
        TEXT("text"),
        PROMO("promo")
    }
}
