/*
 * One result for a task action: an optional action id plus one of three payloads, namely free text
 * with an optional comment, a selected choice id, or a yes/no answer.
 */
package com.instacart.shopper.task.platform

data class TaskActionResult(
    val taskActionId: Long?,
    val data: TaskActionResultData,
) {
  sealed interface TaskActionResultData {
    data class Input(
        val actionResultId: Long? = null,
        val input: String?,
        val comment: String? = null,
    ) : TaskActionResultData

    data class Choice(
        val actionResultId: Long?,
        val actionResultChoiceId: Long?,
    ) : TaskActionResultData

    data class Answer(
        val actionResultId: Long? = null,
        val answer: Boolean = false
    ) : TaskActionResultData
  }
}
