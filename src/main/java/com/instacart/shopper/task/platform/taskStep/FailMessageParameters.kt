/*
 * Pairs a placeholder string with a ParameterSource.
 */
package com.instacart.shopper.task.platform.taskStep

data class FailMessageParameters(
    val parameterSource: ParameterSource,
    val placeholder: String
)
