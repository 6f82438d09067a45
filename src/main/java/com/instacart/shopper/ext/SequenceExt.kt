/*
 * Lazily yields the receiver's elements again and again, iterating it anew on each pass.
 */
package com.instacart.shopper.ext

fun <T> Sequence<T>.repeat(): Sequence<T> = sequence {
    while (true) {
        yieldAll(this@repeat)
    }
}
