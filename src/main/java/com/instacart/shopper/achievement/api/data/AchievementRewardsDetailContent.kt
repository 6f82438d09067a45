/*
 * Carries the title and description of rewards detail content.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementRewardsDetailContent(
  val title: String,
  val description: String
)
