/*
 * Immutable value that pairs a validation issue message with its validation type string.
 */
package com.instacart.shopper.analytics.structured

data class StructuredPickingValidationIssue(
    val validationIssueMessage: String,
    val quantifyValidationType: String
)
