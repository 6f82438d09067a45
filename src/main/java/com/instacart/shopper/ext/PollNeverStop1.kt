/*
 * Poll stop condition that ignores its argument and always returns false.
 */
package com.instacart.shopper.ext

object PollNeverStop1 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = false
}
