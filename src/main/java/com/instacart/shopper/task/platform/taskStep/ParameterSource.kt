/*
 * Where a parameter's value comes from: the input value, or Unknown.
 */
package com.instacart.shopper.task.platform.taskStep

enum class ParameterSource {
    InputValue,
    Unknown
}
