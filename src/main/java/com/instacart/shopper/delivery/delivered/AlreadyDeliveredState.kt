/*
 * Holds the screen's only state, an optional error; null means no alert.
 */
package com.instacart.shopper.delivery.delivered

data class AlreadyDeliveredState(
    val throwable: Throwable? = null
)
