package com.instacart.telvaren.v2

import com.instacart.shopper.achievement.api.RpcAchievementApi
import com.instacart.shopper.achievement.celebration.AchievementCelebrationActivity
import com.instacart.shopper.achievement.celebration.AchievementCelebrationVM
import dagger.internal.Provider

/**
 * Of the constructor arguments, only key is kept on the component, and it may be null.
 */
class `DaggerISAppComponent$AchievementCelebrationComponentImpl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  achievementCelebrationActivity: AchievementCelebrationActivity,
  @JvmField val key: String?,
  activity: String?,
  achievementProgramData: String?,
  sourceView: String?,
  popLesson: String?,
  programDetailsKey: String?
) {

  /**
   * Created together with the component. Each get() builds a new AchievementCelebrationVM rather
   * than reusing one.
   */
  @JvmField
  val achievementCelebrationVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
      this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val achievementCelebrationComponentImpl: `DaggerISAppComponent$AchievementCelebrationComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val key = achievementCelebrationComponentImpl.key
      val rpcAchievementApi: RpcAchievementApi = iSAppComponentImpl.rpcAchievementApi()
      // The view model takes only the achievement API from the app component. The unchecked cast
      // means a wrong T fails at the caller.
      return AchievementCelebrationVM(rpcAchievementApi) as T
    }
  }
}
