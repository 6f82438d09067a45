/*
 * Defines one shared window insets value with zero on all four sides.
 */
package com.instacart.design.compose.organisms.navigation.components

import androidx.compose.foundation.layout.WindowInsets

internal val InsetsZero = WindowInsets(0, 0, 0, 0)
