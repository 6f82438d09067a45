/*
 * Evaluates the "ful_instore_date_fix" experiment on each call and returns true for any variant
 * other than "CONTROL"; the cast requires the roulette client to be a RouletteClient.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient

internal class HasDateDayFixProvider(
  private val scanActions: ScanActionsImpl
) : () -> (Boolean) {
  override fun invoke(): Boolean {
    val experiment: FeatureExperiment<String> = Features.newExperiment("ful_instore_date_fix")
    return (scanActions.scanRoulette.client as RouletteClient).evaluate(experiment) != "CONTROL"
  }
}
