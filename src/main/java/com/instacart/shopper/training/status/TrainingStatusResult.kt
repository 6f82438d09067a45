package com.instacart.shopper.training.status

import com.instacart.shopper.training.TrainingStatusButton

/**
 * Outcomes of the screen logic: either loaded screen content with an optional button, or an effect
 * wrapped for one-time delivery.
 */
sealed class TrainingStatusResult {
  data class ContentLoadedResult(
    val title: String,
    val description: String,
    val content: List<TrainingStatusSection>,
    val button: TrainingStatusButton?
  ) : TrainingStatusResult()

  data class EffectResult(
    val effect: TrainingStatusEffect
  ) : TrainingStatusResult()
}
