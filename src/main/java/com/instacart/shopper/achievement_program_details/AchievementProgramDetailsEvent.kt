/*
 * Inputs the screen receives: a request to load data, a back press, and a help tap carrying the
 * help screen name.
 */
package com.instacart.shopper.achievement_program_details

import com.instacart.shopper.mvi.MviEvent

sealed class AchievementProgramDetailsEvent : MviEvent() {
    data object LoadData : AchievementProgramDetailsEvent()
    data object Back : AchievementProgramDetailsEvent()
    data class HelpClicked(
        val helpScreenName: String
    ): AchievementProgramDetailsEvent()
}
