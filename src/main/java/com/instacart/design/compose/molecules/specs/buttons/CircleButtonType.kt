package com.instacart.design.compose.molecules.specs.buttons

/**
 * The circle button variants; each maps to a CircleButtonConfig.
 */
enum class CircleButtonType {
    Primary,
    Secondary,
    Tertiary,
}
