/*
 * Supplies a feature's entry switches, which DeeplinkDelegate collects from every provider.
 */
package com.instacart.shopper.navigation

interface FeatureRouteProvider {

    val entrySwitches: List<DeepLinkEntrySwitch>

}
