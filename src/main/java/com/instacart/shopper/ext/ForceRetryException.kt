/*
 * Unchecked exception carrying a poll interval, thrown without capturing a stack trace.
 */
package com.instacart.shopper.ext

internal class ForceRetryException(val pollInterval: Long): RuntimeException() {

    override fun fillInStackTrace(): Throwable {
        return this
    }
}
