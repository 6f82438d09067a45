/*
 * Error stop condition that returns false for every Throwable it gets.
 */
package com.instacart.shopper.ext

object PollNeverStopOnError2 : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable): Boolean = false
}
