/*
 * Describes the bottom sheets a step can show. InformationSheet uses ValueText and can take an
 * image URL, while ConfirmationSheet uses TextSpec and always needs a secondary button title.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

sealed interface TaskStepAuxiliaryAction {
    data class InformationSheet(
        val title: ValueText?,
        val description: ValueText,
        val primaryActionTitle: ValueText,
        val primaryAction: TaskStepEvent? = null,
        val secondaryActionTitle: TextSpec? = null,
        val secondaryAction: TaskStepEvent.ButtonClick? = null,
        val imageUrl: String? = null,
    ) : TaskStepAuxiliaryAction


    /**
     * Both action events may be null, so either button can show without an event attached.
     */
    data class ConfirmationSheet(
        val title: TextSpec?,
        val description: TextSpec,
        val primaryActionTitle: TextSpec,
        val primaryAction: TaskStepEvent? = null,
        val secondaryActionTitle: TextSpec,
        val secondaryAction: TaskStepEvent? = null
    ) : TaskStepAuxiliaryAction
}
