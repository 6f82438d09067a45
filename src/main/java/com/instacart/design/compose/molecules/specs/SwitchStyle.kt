package com.instacart.design.compose.molecules.specs

/**
 * Regular switches use the default checked color; Plus switches use the Plus brand color.
 */
enum class SwitchStyle {
    Regular,
    Plus
}
