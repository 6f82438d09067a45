package com.instacart.design.compose.molecules.rows.specs

/**
 * The icons a navigation row can end with.
 */
enum class NavigationIcon {
    Chevron,
    Search,
    Trending,
    Information,
    OpenNewWindow
}
