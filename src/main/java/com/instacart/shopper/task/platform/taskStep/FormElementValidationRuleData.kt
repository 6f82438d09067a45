/*
 * Pairs one per-input check with its optional error text and optional numeric ceiling.
 */
package com.instacart.shopper.task.platform.taskStep

data class FormElementValidationRuleData(
    val type: FormElementValidationRuleType,
    val errorMessage: String?,
    val maxThreshold: Long?
)
