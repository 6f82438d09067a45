/*
 * Names bag staging location kinds: shelf, fridge, freezer, hot, or unknown.
 */
package com.instacart.shopper.bag.staging.core

enum class BagStagingLocationType {
    LOCATION_TYPE_UNKNOWN,
    LOCATION_TYPE_SHELF,
    LOCATION_TYPE_FRIDGE,
    LOCATION_TYPE_FREEZER,
    LOCATION_TYPE_HOT
}
