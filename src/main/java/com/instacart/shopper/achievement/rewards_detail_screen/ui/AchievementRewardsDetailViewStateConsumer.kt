package com.instacart.shopper.achievement.rewards_detail_screen.ui

import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailState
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
    }
}
