/*
 * Holds a button action's result value and its two ids. Equality and hashing are written by hand
 * over all three nullable fields, in the same order.
 */
package com.instacart.shopper.task.platform.taskStep

class TaskStepButtonActionResultData(
    val value: String?,
    val taskActionId: Long?,
    val actionResultId: Long?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskStepButtonActionResultData) return false

        if (taskActionId != other.taskActionId) return false
        if (actionResultId != other.actionResultId) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier pattern, and each null field adds 0. So an instance with all
        // three fields null hashes to 0.
        var result = taskActionId?.hashCode() ?: 0
        result = 31 * result + (actionResultId?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Fields are listed in equality order rather than constructor order.
        return "TaskStepButtonActionResultData(taskActionId=$taskActionId, actionResultId=$actionResultId, value=$value)"
    }
}
