/*
 * Inputs sent into the rewards detail flow; the redeem and help events carry the same fields as
 * the matching results and effects.
 */
package com.instacart.shopper.achievement.rewards_detail_screen

import com.instacart.shopper.mvi.MviEvent

sealed class AchievementRewardsDetailEvent : MviEvent() {

    /**
     * LoadData and Back hold no data and are plain classes, so their instances compare only by
     * identity.
     */
    class LoadData : AchievementRewardsDetailEvent()

    data class HelpClicked(
        val rewardId: String,
        val tier: String,
        val helpScreenName: String,
    ) : AchievementRewardsDetailEvent()

    data class Redeem(
        val rewardId: String,
        val tier: String,
        val deepLinkUrl: String,
    ) : AchievementRewardsDetailEvent()

    class Back : AchievementRewardsDetailEvent()
}
