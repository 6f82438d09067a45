/*
 * Maps any completed step response to an EffectResult holding StepCompleted, and ignores the
 * response content.
 */
package com.instacart.shopper.educational.carousel

import com.instacart.shopper.network.ISResultCompleted
import io.reactivex.rxjava3.functions.Function

object CompleteStepSuccessMapper : Function<ISResultCompleted, EffectResult> {
  override fun apply(result: ISResultCompleted) : EffectResult {
    return EffectResult(StepCompleted())
  }
}
