package com.instacart.shopper.picking.validations

/**
 * Represents the different types of thresholds for validations
 */
enum class ThresholdType {
    UPPER,

    LOWER,

    MATCH;

    /**
     * Short lowercase labels for tracking, separate from the enum constant names.
     */
    val trackingName: String
        get() {
            return when (this) {
                UPPER -> "max"
                LOWER -> "min"
                MATCH -> "equal"
            }
        }
}
