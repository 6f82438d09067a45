/*
 * Models whether the details screen is loading, showing content or failed. Loading and Error hold
 * no data, so every instance of either counts as equal to any other of its class.
 */
package com.instacart.shopper.achievement_program_details

import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse

sealed class ScreenState {
    class Loading : ScreenState() {
        override fun equals(other: Any?) = javaClass == other?.javaClass
        override fun hashCode() = javaClass.hashCode()
    }

    data class Content(
            val data: AchievementProgramDetailsScreenResponse? = null
    ) : ScreenState()

    class Error : ScreenState() {
        override fun equals(other: Any?) = javaClass == other?.javaClass
        override fun hashCode() = javaClass.hashCode()
    }
}
