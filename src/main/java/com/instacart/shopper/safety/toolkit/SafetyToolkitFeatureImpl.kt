package com.instacart.shopper.safety.toolkit

import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.data.driver.DriverProvider

/**
 * Features that control the Safety Toolkit feature.
 */
class SafetyToolkitFeatureImpl(
  val driverProvider: DriverProvider,
  val shopperConfigs: PreferenceBackedShopperConfig,
) {

    /**
     * Checks if this feature should be visible.
     *
     * @return true if the Safety Toolkit feature should be shown, false otherwise.
     */
    fun canShow(): Boolean {
      // Hidden under GDPR, and also when no driver is cached or the driver is not delivering.
      return shopperConfigs.isGdpr == false && driverProvider.cachedDriver()?.isRoleDelivering() == true
    }
}
