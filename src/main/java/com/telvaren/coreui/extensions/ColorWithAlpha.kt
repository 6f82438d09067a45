/*
 * Wraps a Color and replaces its alpha when resolved; alpha is clamped to 0..1 and scaled to
 * 0..255, so 0.5 gives 128.
 */
package com.telvaren.coreui.extensions

import android.view.View

import androidx.core.graphics.ColorUtils

import com.instacart.design.atoms.Color

import kotlin.math.roundToInt

data class ColorWithAlpha(val color: Color, val alpha: Float) : Color {

    override fun value(view: View): Int = ColorUtils.setAlphaComponent(color.value(view), (alpha.coerceIn(0f, 1f) * 255).roundToInt())
}
