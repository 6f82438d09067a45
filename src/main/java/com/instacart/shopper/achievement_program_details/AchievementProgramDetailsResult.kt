/*
 * Outcomes produced from events: LoadData wraps the screen response in ISLce, while Back and
 * HelpClicked match the like-named event and effect, with the same help screen name.
 */
package com.instacart.shopper.achievement_program_details

import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse
import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class AchievementProgramDetailsResult : MviResult() {
    data class LoadData(
        val data: ISLce<AchievementProgramDetailsScreenResponse>
    ) : AchievementProgramDetailsResult()

    data object Back: AchievementProgramDetailsResult()

    data class HelpClicked(
        val helpScreenName: String
    ): AchievementProgramDetailsResult()
}
