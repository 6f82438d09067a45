/*
 * Lists two arrival steps, NOTIFY_STORE and WAIT, in declaration order.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

enum class ArrivalStep {
    NOTIFY_STORE,
    WAIT
}
