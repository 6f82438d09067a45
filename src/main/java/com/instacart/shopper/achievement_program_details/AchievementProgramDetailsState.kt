/*
 * Holds the screen state, which starts as Loading when created.
 */
package com.instacart.shopper.achievement_program_details

data class AchievementProgramDetailsState(
    val screenState: ScreenState = ScreenState.Loading()
)
