package com.instacart.design.compose.molecules.textFields.specs

/**
 * Which side of a large text field's value its label sits on.
 */
enum class LargeTextLabelPosition {
    Leading,
    Trailing
}
