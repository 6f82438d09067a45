@file:JvmName("ColorExtensionsKt")

package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.math.sqrt

/**
 * Plain straight-line distance in Oklab, a perceptual space. After convert, red, green and blue
 * hold L, a and b, and alpha is ignored. Identical colors give 0, and black against white gives
 * about 1.
 */
fun euclideanDistanceInOklab(first: Color, second: Color): Float {
    val oklab = ColorSpaces.Oklab
    val c1 = first.convert(oklab)
    val c2 = second.convert(oklab)

    val dr = c1.red - c2.red
    val dg = c1.green - c2.green
    val db = c1.blue - c2.blue

    return sqrt(dr * dr + dg * dg + db * db)
}

/**
 * Resolves a [ColorSpec] to a [Color] value, or returns [Color.Unspecified] if the spec is null.
 *
 * @param spec The [ColorSpec] to resolve. May be `null`.
 * @return The resolved [Color], or [Color.Unspecified] if [spec] is `null`.
 */
@Composable
fun ColorSpec?.valueOrUnspecified(): Color =
    this?.value() ?: Color.Unspecified
