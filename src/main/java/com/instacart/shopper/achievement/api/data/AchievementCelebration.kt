/*
 * A plain data holder for an achievement celebration: its key, its texts, the button labels and
 * call-to-action, and an image URL.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementCelebration(
    val key: String,
    val title: String,
    val subtitle: String,
    val primaryButtonText: String,
    val primaryButtonCta: String,
    val secondaryButtonText: String,
    val imageUrl: String
)
