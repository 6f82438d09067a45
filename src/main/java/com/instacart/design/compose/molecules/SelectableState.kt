package com.instacart.design.compose.molecules

/**
 * The three states of a checkbox: unchecked, checked, and partly checked.
 */
enum class SelectableState {
    Unselected,
    Selected,
    Intermediate;

    /**
     * The state a click leads to: a checked box unchecks, and an unchecked or partly checked one
     * becomes checked.
     */
    fun click(): SelectableState = if (this == Selected) Unselected else Selected
}
