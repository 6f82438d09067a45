/*
 * Sealed contract for types that expose an order item id.
 */
package com.instacart.shopper.shopping.list

sealed interface JobQueueAble {
    fun orderItemId(): Long
}
