/*
 * A checked exception that wraps tracing failures, with a cause that may be null.
 */
package com.instacart.shopper.tracing

class TracerException(message: String, cause: Throwable?) : Exception(message, cause)
