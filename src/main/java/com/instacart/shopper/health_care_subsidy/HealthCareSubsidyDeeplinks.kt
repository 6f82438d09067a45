/*
 * Maps the two healthcare subsidy deep links to explicit Intents, one opening the evidence list
 * screen and the other the status screen. Each function is static for Java callers, carries the
 * ShopperDeepLink annotation, and adds no extras or flags.
 */
package com.instacart.shopper.health_care_subsidy

import android.content.Context
import android.content.Intent
import com.instacart.shopper.health_care_subsidy.evidenceList.HealthCareSubsidyEvidenceListActivity
import com.instacart.shopper.health_care_subsidy.status.HealthCareSubsidyStatusActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object HealthCareSubsidyDeeplinks {
  private const val HEALTHCARE_SUBSIDY = "healthcare_subsidy"

  @JvmStatic
  @ShopperDeepLink
  fun healthCareSubsidyEvidenceList(context: Context): Intent {
    return Intent(context, HealthCareSubsidyEvidenceListActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink
  fun healthCareSubsidyStatus(context: Context): Intent {
    return Intent(context, HealthCareSubsidyStatusActivity::class.java)
  }
}
