/*
 * Dagger subcomponent for one rewards detail screen. Its factory binds the view binding, the
 * activity, and the reward id and tier as instances, so classes built inside it can receive them.
 * Both ids are nullable strings, told apart by their @Named qualifiers.
 */
package com.instacart.shopper.achievement.rewards_detail_screen.di

import com.instacart.shopper.achievement.rewards.detail.screen.impl.databinding.ActivityAchievementRewardsDetailBinding
import com.instacart.shopper.achievement.rewards_detail_screen.ui.AchievementRewardsDetailActivity
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent
interface AchievementRewardsDetailComponent {

    fun inject(activity: AchievementRewardsDetailActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance viewBinding: ActivityAchievementRewardsDetailBinding,
            @BindsInstance activity: AchievementRewardsDetailActivity,
            @BindsInstance @Named("reward_id") rewardId: String?,
            @BindsInstance @Named("tier") tier: String?
        ): AchievementRewardsDetailComponent
    }

    /**
     * Implemented by the parent that the activity receives, giving it the factory that opens this
     * subcomponent.
     */
    interface Parent {
        fun achievementRewardsDetailComponent(): AchievementRewardsDetailComponent.Factory
    }
}
