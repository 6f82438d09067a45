/*
 * Possible outcomes of a device assignment, including one that needs a replacement warning.
 */
package com.instacart.shopper.store_status.order_details

enum class DeviceAssignmentResult {
    UNKNOWN, SUCCESS, REQUIRES_REPLACEMENT_WARNING, ERROR
}
