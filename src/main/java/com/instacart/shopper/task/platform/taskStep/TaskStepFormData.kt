package com.instacart.shopper.task.platform.taskStep

/**
 * Equality follows the contents of both lists.
 */
data class TaskStepFormData(
    val formValidationRules: List<FormValidationRuleData>,
    val formElements: List<FormElementData>
)
