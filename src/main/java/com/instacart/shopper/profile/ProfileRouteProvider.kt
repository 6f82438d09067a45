/*
 * Registers the profile feature for deep-link routing but adds no entry switches.
 */
package com.instacart.shopper.profile

import com.instacart.shopper.navigation.DeepLinkEntrySwitch
import com.instacart.shopper.navigation.FeatureRouteProvider

class ProfileRouteProvider : FeatureRouteProvider {
  override val entrySwitches: List<DeepLinkEntrySwitch>
    get() = emptyList()
}
