package com.instacart.design.compose.foundation.vibrator

/**
 * The predefined haptic effects, each mapped to its platform effect where the device has them.
 */
enum class EffectTypeCompat {
  Click,
  DoubleClick,
  HeavyClick,
  Tick,
}

/**
 * Played on devices without predefined effects or compositions: no delay, then a 20 ms pulse.
 */
internal val FallbackVibrationPattern = longArrayOf(0L, 20L)
