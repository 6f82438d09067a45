package com.instacart.design.compose.molecules

/**
 * The three states of a checkbox: unchecked, checked, and partly checked.
 */
enum class SelectableState {
    Unselected,
    Selected,
    Intermediate
}
