/*
 * Blends two packed ARGB colours. Red, green and blue are decoded from sRGB to linear values,
 * interpolated, and encoded back, while alpha is interpolated directly. EOCF_sRGB decodes,
 * OECF_sRGB encodes, and evaluate calls them around the linear blend. Separately, mapToOptional
 * turns a stream of SQLDelight queries into a stream of ISOptional results.
 */
@file:JvmName("RxQueryKt")

package com.instacart.shopper.data

import com.instacart.shopper.common.ISOptional
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.core.Observable

/**
 * Maps an encoded channel in 0..1 to linear light. For example, 0.5 gives ((0.5+0.055)/1.055)^2.4,
 * about 0.214.
 */
fun EOCF_sRGB(value: Float): Float {
  val transitionPoint = 0.04045f

  // Transfer function exponent
  val gamma = 2.4f

  // Curve is piecewise with linear part and power function part
  return if (value <= transitionPoint) {
    value / 12.92f
  } else {
    Math.pow(((value + 0.055f) / 1.055f).toDouble(), gamma.toDouble()).toFloat()
  }
}

/**
 * Inverse of EOCF_sRGB: about 0.214 maps back to about 0.5, and values at or below the threshold
 * are just multiplied by 12.92.
 */
fun OECF_sRGB(value: Float): Float {
  val transitionPoint = 0.0031308f

  // Transfer function exponent
  val gamma = 2.4f

  // Curve is piecewise with linear part and power function part
  return if (value <= transitionPoint) {
    value * 12.92f
  } else {
    (Math.pow(value.toDouble(), (1f / gamma).toDouble()) * 1.055f - 0.055f).toFloat()
  }
}

fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
  // Equal colours or a fraction at or below 0 return the start, and a fraction at or above 1
  // returns the end. The code below therefore only sees fractions strictly between 0 and 1.
  if (startValue == endValue || fraction <= 0f) return startValue
  if (fraction >= 1f) return endValue

  // Masking with 0xff drops the sign bits that shr copies in when alpha is above 127. Alpha is
  // normalised but not run through the sRGB curve.
  val sA: Float = (startValue shr 24 and 0xff) / 255f
  val sR: Float = EOCF_sRGB((startValue shr 16 and 0xff) / 255f)
  val sG: Float = EOCF_sRGB((startValue shr 8 and 0xff) / 255f)
  val sB: Float = EOCF_sRGB((startValue and 0xff) / 255f)

  val eR: Float = EOCF_sRGB((endValue shr 16 and 0xff) / 255f)
  val eG: Float = EOCF_sRGB((endValue shr 8 and 0xff) / 255f)
  val eB: Float = EOCF_sRGB((endValue and 0xff) / 255f)
  val eA: Float = (endValue shr 24 and 0xff) / 255f

  fun interpolateA(start: Float, end: Float, fraction: Float) =
      (end - start) * fraction + start

  val alpha: Float = interpolateA(sA, eA, fraction) * 255f
  // Example: halfway between opaque black and opaque white gives linear 0.5 per colour channel,
  // which encodes to about 0.735 and times 255 to about 187.5. The result is roughly 0xFFBCBCBC
  // rather than the 0xFF808080 a plain average would give.
  val alphaBits: Int = Math.round(alpha) shl 24
  val red: Float = OECF_sRGB(interpolateA(sR, eR, fraction)) * 255f
  val redBits: Int = Math.round(red) shl 16
  val green: Float = OECF_sRGB(interpolateA(sG, eG, fraction)) * 255f
  val greenBits: Int = Math.round(green) shl 8
  val blue: Float = OECF_sRGB(interpolateA(sB, eB, fraction)) * 255f
  val blueBits: Int = Math.round(blue)

  // Pack the channels back into an ARGB int
  return alphaBits or
      redBits or
      greenBits or
      blueBits
}



fun <T : Any, R : Any> Observable<Query<T>>.mapToOptional(
    block: (T?) -> R?
): Observable<ISOptional<R>> {
  // Each emitted Query runs via executeAsOneOrNull when it arrives, so block gets null for no row,
  // and more than one row throws. Wrapping even a null result in ISOptional keeps RxJava from
  // rejecting a null emission.
  return this.map { ISOptional(block(it.executeAsOneOrNull())) }
}
