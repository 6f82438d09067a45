package com.instacart.design.compose.molecules.specs.buttons

/**
 * The button variants; each one takes its colors from the theme's button configs.
 */
enum class ButtonType {
    Primary,
    Secondary,
    Tertiary,
    Detrimental,
    Plus
}
