package com.instacart.shopper.maps.utilities.views

/**
 * Why the map camera moved; UNKNOWN when no other value applies.
 */
enum class CameraMoveReason {
    GESTURE,
    API,
    DEVELOPER,
    UNKNOWN,
}
