package com.instacart.design.compose.foundation.vibrator.internal

import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.Vibrator

/**
 * Used in previews and where the device has no vibrator: plays nothing.
 */
internal object DummyVibrator : Vibrator {
  override fun vibrate(compat: VibrationEffectCompat) = Unit
}
