package com.instacart.shopper.task.platform.taskStep

import org.bouncycastle.math.raw.Nat

/**
 * validationParameters is always required, while sheetData may be absent.
 */
data class FormValidationRuleData(
    val type: FormValidationRuleType,
    val sheetData: Nat?,
    val validationParameters: ValidationParameters,
    val failMessageParameters: ArrayList<RuleParameterValue>
)
