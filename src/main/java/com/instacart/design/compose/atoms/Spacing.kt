package com.instacart.design.compose.atoms

import androidx.compose.ui.unit.dp

/** Spaces **/
val Keyline = 16.dp

/** Other **/
val ElevationLow = 4.dp
/**
 * Same value as Keyline, so changing Keyline also changes this elevation.
 */
val ElevationHigh = Keyline

/** Icons sizes **/
val IconSize = 24.dp
