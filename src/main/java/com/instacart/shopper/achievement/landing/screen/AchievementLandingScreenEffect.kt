/*
 * Lists the one-off effects the achievement landing screen can emit: error, close, information
 * sheet, route, status-bar mode and loaded data.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.shopper.achievement.api.data.AchievementLandingScreenResponse
import com.instacart.shopper.achievement.api.data.InformationSheet
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class AchievementLandingScreenEffect : MviEffect() {
    /**
     * ErrorEffect and CloseEffect are plain classes without data equality, so any two instances
     * compare unequal.
     */
    class ErrorEffect : AchievementLandingScreenEffect()
    class CloseEffect : AchievementLandingScreenEffect()
    data class ShowInformationSheetEffect(val informationSheet: InformationSheet): AchievementLandingScreenEffect()
    data class RouteEffect(val route: Route): AchievementLandingScreenEffect()
    data class UpdateStatusBarColorMode(val light: Boolean): AchievementLandingScreenEffect()
    /**
     * A null orientation is allowed and is passed through as is.
     */
    data class DataLoadedEffect(val orientation: AchievementLandingScreenResponse.Orientation?): AchievementLandingScreenEffect()
}
