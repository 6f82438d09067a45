/*
 * Carries an optional title, a subtitle and two action titles as FormValidationSheetData.
 */
package com.instacart.shopper.task.platform.taskStep

data class ConfirmationSheetData(
    val title: TitleData?,
    val subtitle: String,
    val primaryActionTitle: String,
    val secondaryActionTitle: String
) : FormValidationSheetData
