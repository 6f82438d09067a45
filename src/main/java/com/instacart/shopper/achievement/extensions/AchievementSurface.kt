/*
 * Names the screens where achievement content appears; the celebration view model logs one of
 * these names.
 */
package com.instacart.shopper.achievement.extensions

enum class AchievementSurface {
    YOUR_STATS_PROFILE,
    LANDING_SCREEN,
    REWARDS_DETAIL_SCREEN,
    PROGRAM_DETAILS_SCREEN
}
