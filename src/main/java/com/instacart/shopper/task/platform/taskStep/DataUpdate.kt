/*
 * Models a form data change: either an input value carrying its element and form validation rules,
 * or a choice picked by id, with nullable task action and result ids.
 */
package com.instacart.shopper.task.platform.taskStep

sealed interface DataUpdate {
    data class InputUpdate(
        val taskActionId: Long?,
        val actionResultId: Long?,
        val value: String,
        val elementValidationRulesData: List<FormElementValidationRuleData>?,
        val formValidationRulesData: List<FormValidationRuleData>?
    ) : DataUpdate

    data class SingleChoiceUpdate(
        val actionResultChoiceId: Long,
        val taskActionId: Long?,
        val actionResultId: Long?
    ) : DataUpdate
}
