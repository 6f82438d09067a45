package com.instacart.design.compose.foundation.vibrator

/**
 * Plays haptic effects; see [rememberVibrator].
 */
interface Vibrator {
  fun vibrate(compat: VibrationEffectCompat)
}
