/*
 * One no-argument callback for a received real-time message, without payload.
 */
package com.instacart.shopper.store_busyness

interface OnRealTimeMessageReceived {
    fun onRealTimeMessageReceived()
}
