package com.instacart.telvaren.v2

import com.instacart.shopper.achievement_program_details.AchievementProgramDetailsVM
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyComponent
import dagger.internal.Provider

class `DaggerISAppComponent$AchievementProgramDetailsComponentImpl$SwitchingProvider`(
  @JvmField val iSAppComponentImpl: Any,
  @JvmField val id: Int
) : Provider<Any> {

  // The id selects which binding this provider creates.
  override fun get(): Any {
    // Each id casts the held object to a different type, so it must implement whatever the
    // requested id needs. Ids above 1 and negative ids reach the last branch.
    return when (id) {
      0 -> AchievementProgramDetailsVM(
          (iSAppComponentImpl as `DaggerISAppComponent$ISAppComponentImpl`).rpcAchievementApi())
      1 -> (iSAppComponentImpl as BatchAcceptISSComponent.Parent).clientMonitoringRoulette()
      else -> (iSAppComponentImpl as HealthCareSubsidyComponent.Parent).healthCareSubsidyRepoApi()
    }
  }
}
