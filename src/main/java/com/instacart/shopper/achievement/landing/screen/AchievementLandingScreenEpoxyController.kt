/*
 * Maps a Tier to a badge drawable and an information-row background color, with null meaning none.
 * Both when expressions must cover every Tier constant.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.shopper.achievement.api.data.Tier
import com.instacart.shopper.achievement.extensions.R

fun Tier.toTierIcon(): Int? {
    return when (this) {
        Tier.TIER_1 -> R.drawable.ic_achievement_badge_tier_1
        Tier.TIER_2 -> R.drawable.ic_achievement_badge_tier_2
        Tier.TIER_3 -> R.drawable.ic_achievement_badge_tier_3
        Tier.TIER_0, Tier.TIER_UNKNOWN -> null
    }
}

/**
 * Only TIER_2 has a background color; every other tier, TIER_0 and TIER_UNKNOWN included, returns
 * null.
 */
fun Tier.toTierBgColor(): Int? {
    return when (this) {
        Tier.TIER_2 -> R.color.ic_achievement_information_row_bg_color_tier_2
        Tier.TIER_1, Tier.TIER_3, Tier.TIER_0, Tier.TIER_UNKNOWN -> null
    }
}
