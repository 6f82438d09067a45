/*
 * Holds an action result's id, value, comment and choice id; each defaults to null.
 */
package com.instacart.shopper.task.platform.taskStep

data class ActionResult(
    val actionResultId: Long? = null,
    val value: String? = null,
    val comment: String? = null,
    val actionResultChoiceId: Long? = null
)
