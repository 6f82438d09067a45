/*
 * Carries one stepper setting from a service: a title, edit and switch flags, and an optional
 * numeric range config.
 */
package com.instacart.shopper.compliance.max.delivery.distance

data class StepperServiceModel(
    val title: String,
    val editable: Boolean,
    val switchedOn: Boolean,
    val config: StepperConfigServiceModel?,
) {
    data class StepperConfigServiceModel(
        val value: Float,
        val maxValue: Float,
        val minValue: Float,
        val stepInterval: Float,
        val unitLabel: String,
    )
}
