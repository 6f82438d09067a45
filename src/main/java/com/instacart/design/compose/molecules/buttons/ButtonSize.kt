package com.instacart.design.compose.molecules.buttons

/**
 * Button heights, from the full-size button down to the compact one.
 */
enum class ButtonSize {
    Regular,
    Small,
    Compact
}
