package com.instacart.design.compose.molecules.rows.components

/**
 * Which end of a row an image sits at; trailing images are drawn smaller.
 */
enum class RowImageType {
    Leading,
    Trailing
}
