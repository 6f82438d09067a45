/*
 * Describes haptic effects as values that each play themselves on an android.os.Vibrator, choosing
 * a platform API by SDK level at the moment of the call. Predefined maps its type to a platform
 * predefined effect on Q and newer. Composed builds a primitive composition on S and newer and
 * otherwise hands off to its fallback, so older devices still get some feedback.
 */
package com.instacart.design.compose.foundation.vibrator

import android.os.Build
import android.os.VibrationEffect
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

sealed class VibrationEffectCompat {

  /**
   * Callers pass the platform service and each subclass picks its own API path, so callers need no
   * SDK checks.
   */
  abstract fun vibrate(vibrator: android.os.Vibrator)

  data class Predefined(val type: EffectTypeCompat) : VibrationEffectCompat() {

    override fun vibrate(vibrator: android.os.Vibrator) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val effectId = when (type) {
              EffectTypeCompat.Click -> VibrationEffect.EFFECT_CLICK
              EffectTypeCompat.DoubleClick -> VibrationEffect.EFFECT_DOUBLE_CLICK
              EffectTypeCompat.HeavyClick -> VibrationEffect.EFFECT_HEAVY_CLICK
              EffectTypeCompat.Tick -> VibrationEffect.EFFECT_TICK
            }

        val effect = VibrationEffect.createPredefined(effectId)
        vibrator.vibrate(effect)
      } else {
        // The repeat index -1 plays FallbackVibrationPattern once without looping.
        @Suppress("DEPRECATION")
        vibrator.vibrate(FallbackVibrationPattern, -1)
      }
    }
  }

  data class Composed(
      val effects: ArrayList<VibrationEffects>,
      val fallback: Predefined = Predefined(EffectTypeCompat.Tick),
  ) : VibrationEffectCompat() {

    enum class EffectType {
      Click,
      Thud,
      Spin,
      QuickRise,
      SlowRise,
      QuickFall,
      Tick,
      LowTick,
    }

    sealed interface VibrationEffects {
      data class Delay(val duration: Duration) : VibrationEffects
      data class Primitive(val primitive: EffectType, val scale: Float = 1f) : VibrationEffects
    }

    override fun vibrate(vibrator: android.os.Vibrator) {
      // Compositions need API 31 (S); below that, the declared fallback effect plays.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val factory = VibrationEffect.startComposition()
        // Holds the gap to place before the next primitive. A Delay replaces it rather than adding
        // to it, so Delay(50 ms), Delay(30 ms), Click gives Click a 30 ms gap.
        var delay = 0.milliseconds

        effects.forEach { effect ->
          when (effect) {
            is VibrationEffects.Delay -> {
              delay = effect.duration
            }

            is VibrationEffects.Primitive -> {
              val mappedPrimitive = when (effect.primitive) {
                    EffectType.Click -> VibrationEffect.Composition.PRIMITIVE_CLICK
                    EffectType.LowTick -> VibrationEffect.Composition.PRIMITIVE_LOW_TICK
                    EffectType.QuickFall -> VibrationEffect.Composition.PRIMITIVE_QUICK_FALL
                    EffectType.QuickRise -> VibrationEffect.Composition.PRIMITIVE_QUICK_RISE
                    EffectType.SlowRise -> VibrationEffect.Composition.PRIMITIVE_SLOW_RISE
                    EffectType.Spin -> VibrationEffect.Composition.PRIMITIVE_SPIN
                    EffectType.Thud -> VibrationEffect.Composition.PRIMITIVE_THUD
                    EffectType.Tick -> VibrationEffect.Composition.PRIMITIVE_TICK
                  }

              factory.addPrimitive(
                  mappedPrimitive,
                  effect.scale,
                  delay.inWholeMilliseconds.toInt()
              )

              // The gap is reset so it applies to one primitive only; a Delay after the last
              // primitive is never used.
              delay = 0.milliseconds
            }
          }
        }

        val effect = factory.compose()
        vibrator.vibrate(effect)
      } else {
        fallback.vibrate(vibrator)
      }
    }
  }
}
