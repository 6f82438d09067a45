/*
 * Error stop condition, visible only in this module, returning false for any Throwable.
 */
package com.instacart.shopper.ext

internal object PollNeverStopOnError5 : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable): Boolean = false
}
