/*
 * Names the screen's top-level modes; a default state starts in LOADING.
 */
package com.instacart.shopper.prevent.location.off

enum class PreventLocationOffScreenState {
    LOADING,
    NO_LOCATION_PERMISSION,
    NO_GPS_OR_NETWORK_PROVIDER,
    HAS_PERMISSIONS
}
