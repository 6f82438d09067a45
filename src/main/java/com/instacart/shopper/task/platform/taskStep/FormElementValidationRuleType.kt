/*
 * Kinds of per-input check, with Unknown as the catch-all value.
 */
package com.instacart.shopper.task.platform.taskStep

enum class FormElementValidationRuleType {
    Required,
    IntegerOnly,
    IntegerMaxThreshold,
    Unknown
}
