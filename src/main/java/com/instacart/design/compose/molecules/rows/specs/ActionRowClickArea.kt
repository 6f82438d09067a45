package com.instacart.design.compose.molecules.rows.specs

/**
 * The part of an action row that takes the row's click.
 */
enum class ActionRowClickArea {
    WholeRow,
    Trailing
}
