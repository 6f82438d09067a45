package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spaces **/
val Keyline = 16.dp

/** Named spaces; Normal is the keyline. */
object DsSpacings {
    val Normal: Dp = Keyline
}

/** Empty space of the given height. */
@Composable
fun Spacer(height: Dp) {
    androidx.compose.foundation.layout.Spacer(Modifier.height(height))
}

/** Other **/
val ElevationLow = 4.dp
/**
 * Same value as Keyline, so changing Keyline also changes this elevation.
 */
val ElevationHigh = Keyline

/** Icons sizes **/
val IconSize = 24.dp
