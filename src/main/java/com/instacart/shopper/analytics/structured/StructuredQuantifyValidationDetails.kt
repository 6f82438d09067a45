/*
 * Holds validation details in which every field is nullable and defaults to null, so a caller sets
 * only the fields that apply and leaves the rest unset.
 */
package com.instacart.shopper.analytics.structured

data class StructuredQuantifyValidationDetails(
    val quantifyValidationType: String? = null,
    val quantifyThresholdType: String? = null,
    val quantifyThreshold: Double? = null,
    val quantifyDifference: Double? = null,
    val quantifyInput: Double? = null,
    val weightInput: Double? = null,
    val quantifyValidationBlocking: Boolean? = null
)
