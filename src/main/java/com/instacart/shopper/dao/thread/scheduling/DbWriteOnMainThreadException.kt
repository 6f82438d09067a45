/*
 * Unchecked exception that can wrap a cause; the cause defaults to null.
 */
package com.instacart.shopper.dao.thread.scheduling

class DbWriteOnMainThreadException(cause: Throwable? = null) : RuntimeException(cause)
