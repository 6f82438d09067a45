/*
 * Registers a single deep-link entry switch for the checkout delivery path, and its predicate
 * reads an experiment variant from the client held by CheckoutRouletteImpl.
 */
package com.instacart.shopper.checkout

import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.navigation.DeepLinkEntrySwitch
import com.instacart.shopper.navigation.FeatureRouteProvider

class CheckoutRouteProvider constructor(val rouletteApi: CheckoutRouletteImpl) : FeatureRouteProvider {

  override val entrySwitches: List<DeepLinkEntrySwitch> = listOf(
    DeepLinkEntrySwitch(
      "checkout/delivery",
      "checkoutOld",
      { _: Map<String, String> ->
        // The new checkout flow is used unless the experiment puts the user in the control group
        val experiment: FeatureExperiment<String> = Features.newExperiment("mp_shopper_txn_checkout_details_navigation_v2")
        (rouletteApi.client as RouletteClient).evaluate(experiment) != "CONTROL"
      },
    ),
  )
}
