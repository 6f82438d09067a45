package com.instacart.design.compose.molecules.inputs.spec

/**
 * Where an input is in its focus cycle; the label and paddings animate between these phases.
 */
enum class InputPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
