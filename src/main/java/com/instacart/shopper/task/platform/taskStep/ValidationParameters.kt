/*
 * Holds min and max Long bounds, and either one may be null.
 */
package com.instacart.shopper.task.platform.taskStep

data class ValidationParameters(
    val min: Long?,
    val max: Long?
)
