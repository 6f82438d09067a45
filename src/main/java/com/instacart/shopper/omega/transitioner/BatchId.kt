/*
 * Wraps a numeric Long batch identifier in its own value type.
 */
package com.instacart.shopper.omega.transitioner

data class BatchId(val value: Long)
