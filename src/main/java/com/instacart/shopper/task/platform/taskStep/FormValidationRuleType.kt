/*
 * Kinds of form-wide check, with Unknown as the catch-all value.
 */
package com.instacart.shopper.task.platform.taskStep

enum class FormValidationRuleType {
    NotAllZero,
    NotZero,
    UploadRowsNotEmpty,
    AllIntegersWithinThreshold,
    Unknown
}
