/*
 * Models the kinds of form element a task step can show: a typed input box with its own validation
 * rules, a standalone row, or a single-choice list of rows.
 */
package com.instacart.shopper.task.platform.taskStep

sealed interface FormElementData {
    data class InputBox(
        val taskActionId: Long,
        val dataType: InputBoxDataType,
        val placeholder: String?,
        val trailingText: String?,
        val actionResult: ActionResult?,
        val validationRules: List<FormElementValidationRuleData>
    ) : FormElementData

    data class FormRow(
        val taskActionId: Long?,
        val row: FormRowData
    ) : FormElementData

    data class SingleChoice(
        val taskActionId: Long,
        val options: List<SingleChoiceOption>
    ) : FormElementData
}
