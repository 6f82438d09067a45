/*
 * Blends two packed ARGB colors for property animations. The generic evaluate casts both ends to
 * Int and hands them to the typed overload. That overload decodes each RGB channel into linear
 * light with EOCF_sRGB, interpolates there and re-encodes with OECF_sRGB before repacking.
 */
package com.instacart.design.animation

import android.animation.TypeEvaluator
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Interpolates between sRGB colors in linear light.
 */
object ColorEvaluator : TypeEvaluator<Any> {

  @JvmStatic
  fun EOCF_sRGB(x: Float): Float {
    // Piecewise sRGB decode: inputs up to 0.04045 take the linear segment and larger ones the 2.4
    // power curve, so 0.5 maps to about 0.214.
    return if (x <= 0.04045f) x / 12.92f else ((x + 0.055f) / 1.055f.toDouble()).pow(2.4).toFloat()
  }

  @JvmStatic
  fun OECF_sRGB(x: Float): Float {
    return if (x <= 0.0031308f) x * 12.92f else (1.055f * x.toDouble().pow((1 / 2.4f).toDouble()) - 0.055f).toFloat()
  }

  override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
    // Any non-Int start or end value throws ClassCastException here.
    val startInt = startValue as Int
    val endInt = endValue as Int
    return evaluate(fraction, startInt, endInt)
  }

  /**
   * Returns an interpolated color, between `startValue` and `endValue`.
   * The alpha component is interpolated linearly.
   */
  @JvmStatic
  fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
    val sA = (startValue shr 24 and 0xff) / 255.0f
    val sR = EOCF_sRGB((startValue shr 16 and 0xff) / 255.0f)
    val sG = EOCF_sRGB((startValue shr 8 and 0xff) / 255.0f)
    val sB = EOCF_sRGB((startValue and 0xff) / 255.0f)
    val eR = EOCF_sRGB((endValue shr 16 and 0xff) / 255.0f)
    val eG = EOCF_sRGB((endValue shr 8 and 0xff) / 255.0f)
    val eB = EOCF_sRGB((endValue and 0xff) / 255.0f)

    // Alpha skips the sRGB curves and is mixed directly in 0..1.
    val a = ((endValue shr 24 and 0xff) / 255.0f - sA) * fraction + sA
    val r = OECF_sRGB((eR - sR) * fraction + sR)
    val g = OECF_sRGB((eG - sG) * fraction + sG)
    val b = OECF_sRGB((eB - sB) * fraction + sB)

    return (a * 255.0f).roundToInt() shl 24 or
      ((r * 255.0f).roundToInt() shl 16) or
      ((g * 255.0f).roundToInt() shl 8) or
      (b * 255.0f).roundToInt()
  }
}
