/*
 * One-shot effects the screen emits: an error to show, whose fields are all optional and default
 * to null, a back navigation, or a help tap carrying the screen name.
 */
package com.instacart.shopper.achievement_program_details

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.mvi.MviEffect

sealed class AchievementProgramDetailsEffect : MviEffect() {
    data class ShowError(
        val throwable: Throwable? = null,
        val errorPacket: Any? = null,
        val errorContent: ISErrorContent? = null
    ): AchievementProgramDetailsEffect()

    data object Back: AchievementProgramDetailsEffect()

    data class HelpClicked(
        val helpScreenName: String
    ): AchievementProgramDetailsEffect()
}
