/*
 * Declares an on/off check for developer overrides and nullable override lookups for feature
 * toggles and typed experiments.
 */
package com.instacart.shopper.internaltools.developer.roulette

import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.FeatureToggle

interface DeveloperRouletteOverrides {
  fun areOverridesEnabled(): Boolean
  fun override(feature: FeatureToggle): Boolean?
  fun <T> override(experiment: FeatureExperiment<T>): T?
}
