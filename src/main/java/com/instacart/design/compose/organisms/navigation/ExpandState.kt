package com.instacart.design.compose.organisms.navigation

/**
 * Whether a collapsing top navigation is open or collapsed.
 */
enum class ExpandState {
    Expanded,
    Collapsed
}
