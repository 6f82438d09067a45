/*
 * Turns a tap on the redeem button into a Redeem event for the view model, carrying the activity's
 * reward id and tier and the call to action's deep link.
 */
package com.instacart.shopper.achievement.rewards_detail_screen.ui

import android.view.View
import com.instacart.shopper.achievement.api.data.AchievementRewardsDetailCallToAction
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailEvent

internal class RedeemClickListener(
    private val observer: AchievementRewardsDetailLifecycleObserver,
    private val cta: AchievementRewardsDetailCallToAction
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = observer.activity
        // A null reward id or tier becomes an empty string. The deep link is passed on unchanged.
        observer.vm.processInput(AchievementRewardsDetailEvent.Redeem(activity.rewardId.orEmpty(), activity.tier.orEmpty(), cta.deepLinkUrl))
    }

}
