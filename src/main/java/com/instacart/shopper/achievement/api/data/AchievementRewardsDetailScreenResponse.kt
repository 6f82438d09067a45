/*
 * Describes the rewards detail screen: a title, help screen name, image URL and required content,
 * with an optional inline error, locked and info texts, disclaimer and call to action.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementRewardsDetailScreenResponse(
  val title: String,
  val helpScreenName: String,
  val error: AchievementRewardsDetailScreenInlineError?,
  val lockedText: String?,
  val infoText: String?,
  val imageUrl: String,
  val content: AchievementRewardsDetailContent,
  val disclaimer: AchievementRewardsDetailDisclaimer?,
  val cta: AchievementRewardsDetailCallToAction?
)
