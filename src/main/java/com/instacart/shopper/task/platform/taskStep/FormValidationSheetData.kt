package com.instacart.shopper.task.platform.taskStep

/**
 * The sheet a form validation rule shows when it fails: a confirmation sheet or an info sheet.
 */
sealed interface FormValidationSheetData
