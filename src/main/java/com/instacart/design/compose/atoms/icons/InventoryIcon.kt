/*
 * Draws an inventory-level glyph of three stacked horizontal bars inside a fixed-size Spacer, and
 * fills more bars with the active color as the level rises. The level picks a color for each bar.
 * The bars are built as paths on a 24x24 grid and scaled to the drawn size. A content description
 * is attached only when a text spec is given. Low fills only the bottom bar, Good fills the bottom
 * two and Better fills all three; unfilled bars use the disabled color.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.icons.internal.scaledLineTo
import com.instacart.design.compose.atoms.icons.internal.scaledMoveTo
import com.instacart.design.compose.atoms.text.TextSpec

internal val InventoryDefaultActiveColor = SystemGrayscale80

/**
 * Same color as the active one at 24% opacity, so unfilled bars show as faded copies of the filled
 * ones.
 */
internal val InventoryDefaultDisabledColor = InventoryDefaultActiveColor.copy(alpha = 0.24f)

@Composable
fun InventoryIcon(
    level: InventoryIcons,
    size: IconSize,
    modifier: Modifier,
    activeColor: Color = InventoryDefaultActiveColor,
    disabledColor: Color = InventoryDefaultDisabledColor,
    spec: TextSpec?
) {
    // Middle bar: filled for Good and Better, faded for Low. Both whens are exhaustive over the
    // enum, so a new level must be handled in each.
    val availableStackColor = when (level) {
        InventoryIcons.Better, InventoryIcons.Good -> activeColor
        InventoryIcons.Low -> disabledColor
    }
    // Top bar: filled only for Better.
    val bestStackColor = when (level) {
        InventoryIcons.Better -> activeColor
        InventoryIcons.Good, InventoryIcons.Low -> disabledColor
    }
    val description = spec?.stringValue()
    Spacer(
        modifier
            .requiredSize(size.value())
            .drawWithCache {
                // Paths are rebuilt from the current size on each draw; for example, a 48x48 size
                // gives scale 2 and puts the top bar between (8,12) and (40,16).
                onDrawBehind {
                    // Shapes are laid out on a 24x24 grid and scaled to the cached size.
                    val scale = ScaleFactor(
                        this@drawWithCache.size.width / 24f,
                        this@drawWithCache.size.height / 24f
                    )
                    // Bottom bar, 6 by 2 grid units starting at (9,16), traced with relative steps
                    // that are scaled by hand.
                    val bestShape = Path().apply {
                        scaledMoveTo(scale, 9.0f, 16.0f)
                        relativeLineTo(scale.scaleX * 6.0f, 0.0f)
                        relativeLineTo(0.0f, scale.scaleY * 2.0f)
                        relativeLineTo(scale.scaleX * -6.0f, 0.0f)
                        close()
                    }
                    // Top bar, 16 units wide, spanning y 6 to 8.
                    val availableShape = Path().apply {
                        scaledMoveTo(scale, 20.0f, 6.0f)
                        scaledLineTo(scale, 4.0f, 6.0f)
                        scaledLineTo(scale, 4.0f, 8.0f)
                        scaledLineTo(scale, 20.0f, 8.0f)
                        scaledLineTo(scale, 20.0f, 6.0f)
                        close()
                    }
                    // Middle bar, 12 units wide, spanning y 11 to 13.
                    val selectedShape = Path().apply {
                        scaledMoveTo(scale, 18.0f, 11.0f)
                        scaledLineTo(scale, 6.0f, 11.0f)
                        scaledLineTo(scale, 6.0f, 13.0f)
                        scaledLineTo(scale, 18.0f, 13.0f)
                        scaledLineTo(scale, 18.0f, 11.0f)
                        close()
                    }

                    // The bars cover separate y ranges, so draw order does not change the result.
                    drawPath(bestShape, color = activeColor)
                    drawPath(selectedShape, color = availableStackColor)
                    drawPath(availableShape, color = bestStackColor)
                }
            }
            .then(
                if (description == null) Modifier else Modifier.semantics(mergeDescendants = false) {
                    contentDescription = description
                }
            )
    )
}
