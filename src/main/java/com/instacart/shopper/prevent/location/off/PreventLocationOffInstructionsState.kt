/*
 * Lists which missing requirement, if any, the instructions address; NO_INSTRUCTION means none.
 */
package com.instacart.shopper.prevent.location.off

enum class PreventLocationOffInstructionsState {
    NO_LOCATION_PERMISSION,
    NO_BACKGROUND_LOCATION_PERMISSION,
    NO_GPS_OR_NETWORK_PROVIDER,
    NO_INSTRUCTION
}
