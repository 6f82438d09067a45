/*
 * Poll stop condition, visible only in this module, that always returns false.
 */
package com.instacart.shopper.ext

internal object PollNeverStop10 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = false
}
