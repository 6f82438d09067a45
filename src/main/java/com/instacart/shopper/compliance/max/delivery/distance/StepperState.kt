/*
 * Pairs a stepper's checked flag with its value; both default to null.
 */
package com.instacart.shopper.compliance.max.delivery.distance

data class StepperState(
    val checked: Boolean? = null,
    val value: Float? = null
)
