/*
 * Wraps the row for one choice, which may be absent.
 */
package com.instacart.shopper.task.platform.taskStep

data class SingleChoiceOption(
    val row: FormRowData?
)
