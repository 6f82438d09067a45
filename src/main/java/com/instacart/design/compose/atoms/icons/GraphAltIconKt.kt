/*
 * Draws a three-bar graph icon for a GraphAltIcons level, sized by IconSize and filled with the
 * given active and disabled colors. The level decides the middle and right bar colors. A
 * drawWithCache modifier then scales rectangles from a 24-unit grid to the measured size and
 * paints them behind an empty Spacer. A description is attached as semantics only when the
 * TextSpec yields one.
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
import com.instacart.design.compose.atoms.icons.internal.scaledLineTo
import com.instacart.design.compose.atoms.icons.internal.scaledMoveTo
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * The left bar always uses activeColor, so only the middle and right bars show the level: Medium
 * lights the left and middle bars, and Full lights all three.
 */
@Composable
public fun GraphAltIcon(
    level: GraphAltIcons,
    size: IconSize,
    modifier: Modifier,
    activeColor: Color = GraphDefaultActiveColor,
    disabledColor: Color = GraphDefaultDisabledColor,
    spec: TextSpec?,
) {
    val colorMiddleBar = when (level) {
        GraphAltIcons.Minimum -> disabledColor
        GraphAltIcons.Medium -> activeColor
        GraphAltIcons.Full -> activeColor
    }
    val colorRightBar = when (level) {
        GraphAltIcons.Minimum -> disabledColor
        GraphAltIcons.Medium -> disabledColor
        GraphAltIcons.Full -> activeColor
    }
    // A null spec gives a null description, and the semantics step below is then skipped.
    val contentDescription = spec?.stringValue()
    val iconModifier = modifier
        .requiredSize(size.value())
        .drawWithCache {
            onDrawBehind {
                // Path coordinates are laid out on a 24x24 grid.
                val scale = ScaleFactor(
                    this@drawWithCache.size.width / 24f,
                    this@drawWithCache.size.height / 24f,
                )
                // Each bar is 2 units wide and ends at grid y 20, so all bars share a baseline and
                // rise 6, 11 and 16 units from left to right.
                val leftBarPath = Path().apply {
                    scaledMoveTo(scale, 8f, 14f)
                    scaledLineTo(scale, 6f, 14f)
                    scaledLineTo(scale, 6f, 20f)
                    scaledLineTo(scale, 8f, 20f)
                    scaledLineTo(scale, 8f, 14f)
                    close()
                }

                val middleBarPath = Path().apply {
                    scaledMoveTo(scale, 13f, 9f)
                    scaledLineTo(scale, 11f, 9f)
                    scaledLineTo(scale, 11f, 20f)
                    scaledLineTo(scale, 13f, 20f)
                    scaledLineTo(scale, 13f, 9f)
                    close()
                }

                val rightBarPath = Path().apply {
                    scaledMoveTo(scale, 16f, 4f)
                    scaledLineTo(scale, 18f, 4f)
                    scaledLineTo(scale, 18f, 20f)
                    scaledLineTo(scale, 16f, 20f)
                    close()
                }
                drawPath(path = rightBarPath, color = colorRightBar)
                drawPath(path = middleBarPath, color = colorMiddleBar)
                drawPath(path = leftBarPath, color = activeColor)
            }
        }
        .let {
            // Without a description the modifier chain is returned unchanged, and the icon adds no
            // semantics of its own.
            if (contentDescription != null) {
                it.then(Modifier.semantics { this.contentDescription = contentDescription })
            } else {
                it
            }
        }
    Spacer(modifier = iconModifier)
}
