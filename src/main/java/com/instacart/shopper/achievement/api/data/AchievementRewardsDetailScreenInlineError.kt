/*
 * Title and message for an inline error on the rewards detail.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementRewardsDetailScreenInlineError(
    val title: String,
    val message: String
)
