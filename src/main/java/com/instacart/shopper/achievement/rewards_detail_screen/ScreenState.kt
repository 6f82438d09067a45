/*
 * Models the three display states of the rewards detail screen, of which only Content carries
 * data: the fetched response.
 */
package com.instacart.shopper.achievement.rewards_detail_screen

import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailScreenResponse

sealed class ScreenState {
    /**
     * Loading has no fields, so equals treats all instances as equal and hashCode comes from the
     * class to match.
     */
    class Loading : ScreenState() {
        override fun equals(other: Any?): Boolean = this === other || other is Loading

        override fun hashCode(): Int = Loading::class.java.hashCode()
    }

    data class Content(val rewardsDetailScreenResponse: AchievementRewardsDetailScreenResponse) :
        ScreenState()

    /**
     * Uses the same value semantics as Loading: any two Error instances compare equal.
     */
    class Error : ScreenState() {
        override fun equals(other: Any?): Boolean = this === other || other is Error

        override fun hashCode(): Int = Error::class.java.hashCode()
    }
}
