/*
 * Describes a task-step button: its style, call-to-action text, events, optional auxiliary action,
 * enabled flag and an optional enable delay in seconds that defaults to zero.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.design.compose.atoms.text.internal.ValueText

data class Button(
    val style: TaskStepButtonStyle,
    val ctaText: ValueText,
    val ctaEvents: List<TaskStepButtonEvent>,
    val auxiliaryAction: TaskStepAuxiliaryAction?,
    val isEnabled: Boolean,
    val enableDelaySeconds: Double? = 0.0
) {
    enum class TaskStepButtonStyle {
        Primary,
        Secondary,
        Slider
    }
}
