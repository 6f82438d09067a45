/*
 * Draws a filled, centered circle sized to an IconSize, in a caller-supplied color.
 */
package com.instacart.design.compose.atoms.placeholders

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.icons.IconSize

@Composable
fun IconPlaceholder(size: IconSize, modifier: Modifier, color: Color) {
  Canvas(modifier = modifier.size(size.value())) {
    // The radius scales with the smaller canvas side, so for a 24px canvas the radius is about
    // 10px and the circle leaves a small margin.
    val radius = this.size.minDimension * 0.41666666f
    drawCircle(color, radius)
  }
}
