package com.instacart.design.compose.molecules.specs

/**
 * Fixed tabs share the width equally; Scrollable tabs keep their own widths and scroll.
 */
enum class TabMode {
    Fixed,
    Scrollable
}
