package com.instacart.shopper.achievement.rewards_detail_screen.ui

import android.view.View
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailState
import com.instacart.shopper.achievement.rewards_detail_screen.ScreenState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each view state to the observer's list controller, with the view model as the controller's
 * event callback.
 */
class AchievementRewardsDetailViewStateConsumer(
    private val observer: AchievementRewardsDetailLifecycleObserver
) : Consumer<AchievementRewardsDetailState> {
    override fun accept(state: AchievementRewardsDetailState) {
        observer.controller.setData(state, observer.vm)
        // The redeem button shows the loaded reward's call to action, and a tap sends Redeem.
        val cta = (state.screenState as? ScreenState.Content)?.rewardsDetailScreenResponse?.cta
        observer.binding.achievementRewardsDetailRedeemCta.visibility = if (cta == null) View.GONE else View.VISIBLE
        cta?.let {
            observer.binding.achievementRewardsDetailRedeemCta.button.setButtonText(it.title)
            observer.binding.achievementRewardsDetailRedeemCta.button.setOnClickListener(RedeemClickListener(observer, it))
        }
    }
}
