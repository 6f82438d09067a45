/*
 * A form-wide check holding its kind, optional sheet data, validation parameters and
 * failure-message parameters.
 */
package com.instacart.shopper.task.platform.taskStep

data class FormValidationRuleData(
    val type: FormValidationRuleType,
    val sheetData: FormValidationSheetData?,
    val validationParameters: ValidationParameters,
    val failMessageParameters: List<FailMessageParameters>
)
