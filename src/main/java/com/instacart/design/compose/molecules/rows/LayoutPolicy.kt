package com.instacart.design.compose.molecules.rows

/**
 * Which side of a row keeps its preferred width when leading and trailing don't both fit.
 */
enum class LayoutPolicy {
    FavorLeading,
    FavorTrailing
}
