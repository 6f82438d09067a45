/*
 * Holds disclaimer text both as a plain description and as HTML.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementRewardsDetailDisclaimer(
  val title: String,
  val description: String,
  val descriptionHtml: String
)
