/*
 * One-time outputs of the rewards detail screen, each carrying what the view needs for one action:
 * showing an error, redeeming through a deep link, opening help, or going back.
 */
package com.instacart.shopper.achievement.rewards_detail_screen

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.mvi.MviEffect

sealed class AchievementRewardsDetailEffect : MviEffect() {

    /**
     * All three fields are nullable, so a consumer must handle an error that has no throwable,
     * packet or content.
     */
    data class ShowError(
        val throwable: Throwable?,
        val errorPacket: Any?,
        val errorContent: ISErrorContent?
    ) : AchievementRewardsDetailEffect()

    data class Redeem(
        val rewardId: String,
        val tier: String,
        val deepLinkUrl: String,
    ) : AchievementRewardsDetailEffect()

    data class HelpClicked(
        val rewardId: String,
        val tier: String,
        val helpScreenName: String
    ) : AchievementRewardsDetailEffect()

    /**
     * Back is a plain class, not a data class, so two instances never compare equal.
     */
    class Back : AchievementRewardsDetailEffect()
}
