/*
 * Sheet content for a form validation, with an optional title, body text and a button label.
 */
package com.instacart.shopper.task.platform.taskStep

data class InfoSheetData(
    val title: String?,
    val text: String,
    val buttonText: String
) : FormValidationSheetData
