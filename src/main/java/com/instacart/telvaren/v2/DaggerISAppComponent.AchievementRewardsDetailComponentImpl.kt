package com.instacart.telvaren.v2

import com.instacart.shopper.achievement.rewards.detail.screen.impl.databinding.ActivityAchievementRewardsDetailBinding
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailVM
import com.instacart.shopper.achievement.rewards_detail_screen.ui.AchievementRewardsDetailActivity
import dagger.internal.Provider

/**
 * rewardId and tier are the only arguments kept, and both may be null. The view model receives
 * them unchanged.
 */
class `DaggerISAppComponent$AchievementRewardsDetailComponentImpl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  activityAchievementRewardsDetailBinding: ActivityAchievementRewardsDetailBinding,
  achievementRewardsDetailActivity: AchievementRewardsDetailActivity,
  @JvmField val rewardId: String?,
  @JvmField val tier: String?
) {

  /**
   * Created together with the component. Each get() returns a new view model built from the same
   * rewardId and tier.
   */
  @JvmField
  val achievementRewardsDetailVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
      this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val achievementRewardsDetailComponentImpl: `DaggerISAppComponent$AchievementRewardsDetailComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      return AchievementRewardsDetailVM(
          iSAppComponentImpl.rpcAchievementApi(),
          achievementRewardsDetailComponentImpl.rewardId,
          achievementRewardsDetailComponentImpl.tier
      ) as T
    }
  }
}
