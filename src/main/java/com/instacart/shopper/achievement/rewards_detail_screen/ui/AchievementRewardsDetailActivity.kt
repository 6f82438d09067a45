/*
 * Hosts the rewards detail screen. The inject override reads reward_id and tier from the launching
 * intent and inflates a fresh binding. It builds the subcomponent from the parent with those
 * values and injects this activity. It then keeps the two values so the analytics screen event can
 * report them, and lifecycleObserver hands back the injected observer.
 */
package com.instacart.shopper.achievement.rewards_detail_screen.ui

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.achievement.rewards.detail.screen.impl.databinding.ActivityAchievementRewardsDetailBinding
import com.instacart.shopper.achievement.rewards_detail_screen.di.AchievementRewardsDetailComponent
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import javax.inject.Inject

class AchievementRewardsDetailActivity :
    BaseActivity<AchievementRewardsDetailComponent.Parent>(), Trackable {

    @Inject
    lateinit var achievementRewardsDetailLifecycleObserver: AchievementRewardsDetailLifecycleObserver

    @JvmField
    var rewardId: String? = null

    @JvmField
    var tier: String? = null

    override fun inject(savedInstanceState: Bundle?, parent: AchievementRewardsDetailComponent.Parent) {
        val binding = ActivityAchievementRewardsDetailBinding.inflate(layoutInflater)
        val rewardId = intent.getStringExtra("reward_id")
        val tier = intent.getStringExtra("tier")
        parent.achievementRewardsDetailComponent()
            .create(binding, this, rewardId, tier)
            .inject(this)
        // Both fields are copied only after injection succeeds; before that they stay null, so a
        // screen event built earlier carries null values for both keys.
        this.rewardId = rewardId
        this.tier = tier
    }

    /**
     * Reading the lateinit field before inject has set it throws
     * UninitializedPropertyAccessException.
     */
    override fun lifecycleObserver(): LifecycleObserver = achievementRewardsDetailLifecycleObserver

    override fun screenEvent(source: String): AnalyticsEvent =
        AnalyticsEvent(
            "achievement_rewards_detail_screen",
            source,
            mapOf("reward_id" to rewardId, "tier" to tier)
        )
}
