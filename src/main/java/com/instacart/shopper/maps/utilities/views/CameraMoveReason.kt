package com.instacart.shopper.maps.utilities.views

/**
 * Why the map camera moved; UNKNOWN when no other value applies.
 */
enum class CameraMoveReason {
    GESTURE,
    API,
    DEVELOPER,
    UNKNOWN;

    companion object {
        /**
         * The reason for a map SDK code, counted from the SDK's gesture code: gesture, then API,
         * then developer; any other code is UNKNOWN.
         */
        operator fun get(reason: Int, gestureReason: Int): CameraMoveReason =
            entries.getOrElse(reason - gestureReason) { UNKNOWN }
    }
}
