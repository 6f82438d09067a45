/*
 * One form row with optional text, subtext, leading accessory and recorded action result.
 */
package com.instacart.shopper.task.platform.taskStep

data class FormRowData(
    val text: String?,
    val subtext: String?,
    val leadingAccessory: FormRowAccessory?,
    val actionResult: ActionResult?
)
