package com.instacart.shopper.workers

/**
 * Exception that is thrown when a worker data contains an class which fails to serialize.
 */
class MainWorkerSerializationException(className: String?, throwable: Exception)
    : RuntimeException(className, throwable)
