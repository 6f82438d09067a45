package com.instacart.shopper.workers

/**
 * Thrown when the current operation is not supported.
 */
object NotSupportedException : IllegalStateException("not supported")
