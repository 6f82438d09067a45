package com.instacart.design.compose.molecules.textFields.components

/**
 * Where a text field is in its focus cycle; the label animates between these phases.
 */
enum class TextFieldPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
