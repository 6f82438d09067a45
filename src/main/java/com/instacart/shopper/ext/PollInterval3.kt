/*
 * Interval function that ignores its argument and always returns the interval given at
 * construction.
 */
package com.instacart.shopper.ext

class PollInterval3(private val interval: Long) : (Any?) -> Long {
    override fun invoke(p1: Any?): Long = interval
}
