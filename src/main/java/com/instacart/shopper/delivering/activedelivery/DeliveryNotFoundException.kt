/*
 * Exception for a missing delivery; the message includes its id and restoreType.
 */
package com.instacart.shopper.delivering.activedelivery

class DeliveryNotFoundException(val deliveryId: Long, val restoreType: RestoreType) : Exception("Delivery $deliveryId not found (restoreType=$restoreType)")
