/*
 * Wraps a step-completion failure in an Error effect result, so the stream continues instead of
 * ending with an error.
 */
package com.instacart.shopper.educational.carousel

import io.reactivex.rxjava3.functions.Function

object CompleteStepErrorMapper : Function<Throwable, EducationalCarouselResult> {
  override fun apply(error: Throwable) : EducationalCarouselResult {
    return EffectResult(Error(error))
  }
}
