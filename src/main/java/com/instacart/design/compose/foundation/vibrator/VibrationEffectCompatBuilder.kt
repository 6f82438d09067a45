/*
 * Collects primitives in call order for a Composed effect; each play adds one at scale 1f.
 */
package com.instacart.design.compose.foundation.vibrator

import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat.Composed

class VibrationEffectCompatBuilder {

  internal val effects = arrayListOf<Composed.VibrationEffects>()

  fun play(type: Composed.EffectType) {
    effects.add(Composed.VibrationEffects.Primitive(type))
  }
}
