package com.instacart.shopper.data.delivery

// State of a step
enum class StepState {
    /**
     * Reordering the constants changes their ordinal values.
     */
    DISABLED,
    EXPANDED,
    DONE,
    ERROR
}
