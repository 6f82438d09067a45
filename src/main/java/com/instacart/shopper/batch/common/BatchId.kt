/*
 * Wraps a batch's Long identifier as its own inline type.
 */
package com.instacart.shopper.batch.common

@JvmInline
value class BatchId(val value: Long)
