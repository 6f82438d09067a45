package com.instacart.design.compose.atoms.icons.spec

/**
 * The backdrop drawn behind a navigation icon: none, or a dark or light circle.
 */
enum class NavigationIconFrame {
    None,
    Dark,
    Light
}
