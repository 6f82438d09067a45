/*
 * Lists the achievement icons, each tied to a drawable resource id that the mapper in this package
 * picks by the proto icon.
 */
package com.instacart.shopper.achievement.api.data

import androidx.annotation.DrawableRes
import com.instacart.shopper.achievement.extensions.R

enum class AchievementIcon(@DrawableRes val resId: Int) {
    /**
     * ICONS_NONE carries 0, which Android never uses as a real resource id. Callers must check for
     * it before loading a drawable.
     */
    ICONS_NONE(0),
    ICONS_EARN_POINTS(R.drawable.ic_sap_earn_points),
    ICONS_ALERT_TRIANGLE(R.drawable.ic_sap_alert_triangle),
    ICONS_TIER_1_ELLIPSE(R.drawable.ic_sap_tier_1_ellipse),
    ICONS_TIER_2_ELLIPSE(R.drawable.ic_sap_icons_tier_2_ellipse),
    ICONS_TIER_3_ELLIPSE(R.drawable.ic_sap_icons_tier_3_ellipse),
    ICONS_GOLD_CART(R.drawable.ic_sap_icons_gold_cart),
    ICONS_PLATINUM_CART(R.drawable.ic_sap_icons_platinum_cart),
    ICONS_DIAMOND_CART(R.drawable.ic_sap_icons_diamond_cart),
    ICONS_GREEN_CHECK_MARK(R.drawable.ic_sap_icons_green_checkmark),
    ICONS_PARTNER_OFFERS(R.drawable.ic_sap_icons_in_store_prices),
}
