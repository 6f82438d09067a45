/*
 * Declares one read-only item name that every implementing job supplies.
 */
package com.instacart.shopper.jobs_processor

interface OrderItemPickingJob {
    val itemName: String
}
