package com.instacart.telvaren.v2

import com.instacart.shopper.achievement.landing.screen.AchievementLandingScreenVM
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent
import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$AchievementLandingScreenComponentImpl$SwitchingProvider`(
  @JvmField val iSAppComponentImpl: BatchAcceptISSComponent.Parent,
  @JvmField val id: Int
) : Provider<Any> {

  // The id selects which binding this provider creates.
  override fun get(): Any {
    when (id) {
      0 -> {
        // Only id 0 needs the concrete app component. Any other Parent implementation throws
        // ClassCastException here.
        val appComponentImpl = iSAppComponentImpl as `DaggerISAppComponent$ISAppComponentImpl`
        return AchievementLandingScreenVM(
            appComponentImpl.rpcAchievementApi(),
            appComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            appComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
        )
      }
      else -> {
        // Every id other than 0, negatives included, yields the batch repo.
        val api: ISBatchRepoApi = iSAppComponentImpl.batchRepo()
        // Throws NullPointerException if the parent returns null, so null never reaches an
        // injection site.
        Preconditions.checkNotNullFromComponent(api)
        return api
      }
    }
  }
}
