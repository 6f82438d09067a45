package com.instacart.shopper.core.errors

/**
 * A database statement or cursor call that failed; cause is the driver's error.
 */
class SqliteDriverException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
