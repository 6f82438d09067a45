/*
 * Holds the default graph colors and draws the four-bar graph icon for a GraphIcons level. The
 * composable picks a color for each of the three level-dependent bars. A drawWithCache modifier
 * then scales rectangles from a 24-unit grid to the measured size and paints them behind an empty
 * Spacer. A semantics description is added only when the TextSpec yields one. These defaults are
 * also the default parameters of GraphAltIcon.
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

internal val GraphDefaultActiveColor = SystemGrayscale80

/**
 * The disabled default is the active gray at 24% opacity, so unlit bars appear as faint copies of
 * the lit color.
 */
internal val GraphDefaultDisabledColor = GraphDefaultActiveColor.copy(alpha = 0.24f)

/**
 * Each level lights one more bar from the left: Minimum shows only the base bar, Partial adds the
 * left bar, Medium adds the middle bar and Full lights all four. Callers may change the colors,
 * but which bars are lit depends only on the level.
 */
@Composable
public fun GraphIcon(
  level: GraphIcons,
  size: IconSize,
  modifier: Modifier,
  activeColor: Color = GraphDefaultActiveColor,
  disabledColor: Color = GraphDefaultDisabledColor,
  spec: TextSpec?,
) {
    val colorLeftBar = when (level) {
        GraphIcons.Minimum -> disabledColor
        GraphIcons.Partial -> activeColor
        GraphIcons.Medium -> activeColor
        GraphIcons.Full -> activeColor
    }
    val colorMiddleBar = when (level) {
        GraphIcons.Minimum -> disabledColor
        GraphIcons.Partial -> disabledColor
        GraphIcons.Medium -> activeColor
        GraphIcons.Full -> activeColor
    }
    val colorRightBar = when (level) {
        GraphIcons.Minimum -> disabledColor
        GraphIcons.Partial -> disabledColor
        GraphIcons.Medium -> disabledColor
        GraphIcons.Full -> activeColor
    }
    // A null spec leaves the description null, and the semantics modifier below is then skipped.
    val contentDescription = spec?.stringValue()
    val iconModifier = modifier
        .requiredSize(size.value())
        .drawWithCache {
            onDrawBehind {
                // Path coordinates are laid out on a 24x24 grid; the base bar is always active.
                val scale = ScaleFactor(
                    this@drawWithCache.size.width / 24f,
                    this@drawWithCache.size.height / 24f,
                )
                // Bars are 2 units wide with 3-unit gaps and all end at grid y 20, rising 4, 8, 12
                // and 16 units from left to right.
                val baseBarPath = Path().apply {
                    scaledMoveTo(scale, 5f, 16f)
                    scaledLineTo(scale, 3f, 16f)
                    scaledLineTo(scale, 3f, 20f)
                    scaledLineTo(scale, 5f, 20f)
                    close()
                }

                val leftBarPath = Path().apply {
                    scaledMoveTo(scale, 10f, 12f)
                    scaledLineTo(scale, 8f, 12f)
                    scaledLineTo(scale, 8f, 20f)
                    scaledLineTo(scale, 10f, 20f)
                    close()
                }

                val middleBarPath = Path().apply {
                    scaledMoveTo(scale, 15f, 8f)
                    scaledLineTo(scale, 13f, 8f)
                    scaledLineTo(scale, 13f, 20f)
                    scaledLineTo(scale, 15f, 20f)
                    close()
                }

                val rightBarPath = Path().apply {
                    scaledMoveTo(scale, 18f, 4f)
                    scaledLineTo(scale, 20f, 4f)
                    scaledLineTo(scale, 20f, 20f)
                    scaledLineTo(scale, 18f, 20f)
                    close()
                }
                drawPath(path = rightBarPath, color = colorRightBar)
                drawPath(path = middleBarPath, color = colorMiddleBar)
                drawPath(path = leftBarPath, color = colorLeftBar)
                drawPath(path = baseBarPath, color = activeColor)
            }
        }
        .let {
            // Without a description the chain passes through unchanged.
            if (contentDescription != null) {
                it.then(Modifier.semantics { this.contentDescription = contentDescription })
            } else {
                it
            }
        }
    Spacer(modifier = iconModifier)
}
