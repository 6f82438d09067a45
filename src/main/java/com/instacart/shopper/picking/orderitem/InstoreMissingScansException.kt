package com.instacart.shopper.picking.orderitem

/**
 * Thrown when we attempt to update a scanned item's status
 * but we're missing the required scans
 */
class InstoreMissingScansException(val itemId: Long)
    : Exception("In-store - Missing scans when item marked via scanner")
