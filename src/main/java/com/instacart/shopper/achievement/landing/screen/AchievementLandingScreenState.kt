/*
 * Holds the landing screen's render state, which starts as loading with no error and no response.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.shopper.achievement.api.data.AchievementLandingScreenResponse

data class  AchievementLandingScreenState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val achievementLandingScreenResponse: AchievementLandingScreenResponse? = null,
)
