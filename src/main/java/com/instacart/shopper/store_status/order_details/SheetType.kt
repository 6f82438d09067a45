/*
 * Names two sheet kinds as enum constants: device assignment and replacement warning.
 */
package com.instacart.shopper.store_status.order_details

enum class SheetType {
    DEVICE_ASSIGNMENT,
    REPLACEMENT_WARNING
}
