/*
 * Error carrying a parse message; the task step behavior catches it to log and skip one element.
 */
package com.instacart.shopper.task.platform.taskStep

data class TaskStepParseException(val parseError: String) : Throwable()
