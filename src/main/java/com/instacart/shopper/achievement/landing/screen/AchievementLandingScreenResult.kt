/*
 * Lists the results the achievement landing screen's MVI flow produces, closely following its
 * events: loading wraps the response in an ISLce, and the others carry a deeplink, a help screen
 * name, an information sheet or the status bar mode.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.shopper.achievement.api.data.AchievementLandingScreenResponse
import com.instacart.shopper.achievement.api.data.InformationSheet
import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class AchievementLandingScreenResult : MviResult() {
    data class LoadResult(val lce: ISLce<AchievementLandingScreenResponse>) : AchievementLandingScreenResult()
    data class NavigateResult(val deeplink: String) : AchievementLandingScreenResult()
    class BackClickResult : AchievementLandingScreenResult()
    data class HelpClickResult(val helpScreenName: String) : AchievementLandingScreenResult()
    /**
     * Unlike the event of the same name, this result carries no key, so it only signals that
     * marking happened, not which orientation was marked.
     */
    class ManuallyMarkOrientationComplete : AchievementLandingScreenResult()
    data class ShowInformationSheetResult(val informationSheet: InformationSheet) : AchievementLandingScreenResult()

    data class UpdateStatusBarColorMode(val light: Boolean) : AchievementLandingScreenResult()

    data class RewardDetailsItemTappedResult(val deeplink: String) : AchievementLandingScreenResult()
}
