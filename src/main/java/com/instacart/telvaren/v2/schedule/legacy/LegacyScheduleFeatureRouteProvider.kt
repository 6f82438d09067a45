/*
 * Routes four deep-link paths to the lsoScheduleOverview entry, each gated on the
 * limited_service_offering_v2 feature.
 */
package com.instacart.telvaren.v2.schedule.legacy

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.shopper.navigation.DeepLinkEntrySwitch
import com.instacart.shopper.navigation.FeatureRouteProvider

class LegacyScheduleFeatureRouteProvider(
  private val featureApi: ISFeatureApiImpl
) : FeatureRouteProvider {
  override val entrySwitches: List<DeepLinkEntrySwitch> get() {
    return listOf(
      "hours",
      "schedule",
      "shifts",
      "shifts/today"
    ).map {
      // The flag is read inside a lambda, at the moment the switch invokes it, not when the list
      // is built.
      DeepLinkEntrySwitch(it, "lsoScheduleOverview") {
        featureApi.hasFeature("limited_service_offering_v2")
      }
    }

  }
}
