/*
 * Holds the rewards detail screen's state, whose screen state defaults to a new Loading instance.
 */
package com.instacart.shopper.achievement.rewards_detail_screen

data class AchievementRewardsDetailState(
    val screenState: ScreenState = ScreenState.Loading()
)
