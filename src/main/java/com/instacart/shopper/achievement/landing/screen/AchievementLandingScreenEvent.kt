/*
 * Defines the events the achievement landing screen's MVI flow accepts: a load, back and help
 * taps, deeplink navigation and reward or program taps, manual orientation completion, showing an
 * information sheet, and a status bar color switch, each carrying only the data it needs.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.shopper.achievement.api.data.InformationSheet
import com.instacart.shopper.mvi.MviEvent

sealed class AchievementLandingScreenEvent : MviEvent() {
    class LoadEvent : AchievementLandingScreenEvent()
    class BackClickEvent : AchievementLandingScreenEvent()
    data class NavigateEvent(val deeplink: String) : AchievementLandingScreenEvent()
    data class HelpClickEvent(val helpScreenName: String) : AchievementLandingScreenEvent()
    /**
     * The key names the orientation to mark complete.
     */
    data class ManuallyMarkOrientationComplete(val key: String): AchievementLandingScreenEvent()
    data class ShowInformationSheetEvent(val informationSheet: InformationSheet) : AchievementLandingScreenEvent()

    data class ViewProgramDetailsTapped(val deeplink: String) : AchievementLandingScreenEvent()
    data class RewardDetailsItemTapped(val deeplink: String) : AchievementLandingScreenEvent()

    data class UpdateStatusBarColorMode(val light: Boolean) : AchievementLandingScreenEvent()
}
