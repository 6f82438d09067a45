package com.instacart.design.compose.organisms.navigation

/**
 * When the top navigation draws its bottom divider.
 */
enum class ShowBottomDivider {
    Always,
    Never,
    WhenScrolled
}
