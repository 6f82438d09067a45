/*
 * Outcomes of handling the screen's events; most copy an event's fields, while LoadData instead
 * wraps the screen response in an ISLce.
 */
package com.instacart.shopper.achievement.rewards_detail_screen

import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailScreenResponse
import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class AchievementRewardsDetailResult : MviResult() {

    class Back : AchievementRewardsDetailResult()

    /**
     * Redeem keeps the reward id, tier and deep link URL, the same three fields as the Redeem
     * event and effect.
     */
    data class Redeem(
        val rewardId: String,
        val tier: String,
        val deepLinkUrl: String,
    ) : AchievementRewardsDetailResult()

    data class HelpClicked(
        val rewardId: String,
        val tier: String,
        val helpScreenName: String,
    ) : AchievementRewardsDetailResult()

    /**
     * LoadData is not a data class, so it has no generated equals, toString or copy.
     */
    class LoadData(
        val data: ISLce<AchievementRewardsDetailScreenResponse>
    ) : AchievementRewardsDetailResult()
}
