/*
 * Single-method receiver of events of type T, writable as a lambda.
 */
package com.instacart.shopper.picking.utils

fun interface ISEventReceiver<T> {
    fun postEvent(event: T)
}
