package com.instacart.design.compose.organisms.navigation.utils

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Which pass composes a top navigation header: Measure for the collapsed and expanded passes that
 * only size it, Actual for the one that is shown.
 */
enum class TopNavigationLayoutPhase {
    Measure,
    Actual
}

val LocalTopNavigationLayoutPhase = staticCompositionLocalOf { TopNavigationLayoutPhase.Measure }
