/*
 * Reports whether the android_mvi_logging_simple feature toggle is on, using the Roulette client
 * held by MviLoggingRouletteImpl.
 */
package com.instacart.shopper.mvi.logging

import com.instacart.roulette.FeatureToggle

import javax.inject.Named

@Named("SIMPLE_MVI_LOGGING_PRECONDITIONS")
public class SimpleMviLoggingPrecondition constructor(
  public val rouletteApi: MviLoggingRouletteImpl
) : MviLoggingPrecondition {
  override fun isSatisfied(): Boolean {
    return rouletteApi.client.evaluate(FeatureToggle("android_mvi_logging_simple"))
  }
}
