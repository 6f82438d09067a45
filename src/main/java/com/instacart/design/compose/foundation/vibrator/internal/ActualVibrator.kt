/*
 * Adapts the platform vibrator to the Vibrator interface by handing it to each effect, which picks
 * the SDK path.
 */
package com.instacart.design.compose.foundation.vibrator.internal

import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.Vibrator

internal class ActualVibrator(
    private val service: android.os.Vibrator,
) : Vibrator {

  override fun vibrate(compat: VibrationEffectCompat) {
    compat.vibrate(service)
  }
}
