/*
 * Groups two reusable Compose Path objects and one PathMeasure in a deprecated internal class that
 * has no logic of its own.
 */
package com.instacart.design.compose.molecules.internal

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

@Deprecated("Legacy check drawing cache")
internal class LegacyCheckDrawingCache() {
    val checkPath: Path = Path()
    val pathMeasure: PathMeasure = PathMeasure()
    val pathToDraw: Path = Path()
}
