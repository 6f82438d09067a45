/*
 * Wraps a form parse failure message as a throwable data value.
 */
package com.instacart.shopper.task.platform.taskStep

data class TaskStepFormParseError(val parseError: String) : Throwable()
