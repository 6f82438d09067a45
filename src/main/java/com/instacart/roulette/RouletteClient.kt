/*
 * Feature-evaluation client contract: set client parameters, fetch features once or by polling,
 * then evaluate toggles and experiments, with debug forms of evaluation.
 */
package com.instacart.roulette

interface RouletteClient {
  fun clientParameters(parameters: Map<String, Any>)

  fun triggerFetchFeatures(
    onSuccess: () -> Unit,
    onFailure: () -> Unit
  )

  fun beginPolling(callback: () -> Unit)

  fun stopPolling()

  fun debugEvaluate(toggle: FeatureToggle): Boolean

  fun <T> debugEvaluate(toggle: FeatureExperiment<T>): T

  fun evaluate(toggle: FeatureToggle): Boolean

  fun <T> evaluate(toggle: FeatureExperiment<T>): T
}
