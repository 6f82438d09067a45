package com.instacart.design.compose.molecules.specs

/**
 * Standard badges use the default color; Critical ones the detrimental red.
 */
enum class BadgeType {
    Standard,
    Critical,
}
