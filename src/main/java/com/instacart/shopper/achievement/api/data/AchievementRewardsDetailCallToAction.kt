/*
 * Pairs a call-to-action title with a deep link URL.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementRewardsDetailCallToAction(val title: String, val deepLinkUrl: String)
