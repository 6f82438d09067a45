/*
 * Snapshot of the device's location and notification permission state, carried by permission
 * screen events.
 */
package com.instacart.shopper.permissions

data class ISPermissionPhoneState(
    val canRequestLocationPermissions: Boolean,
    val shouldRequestBackgroundLocationPermissions: Boolean,
    val canRequestBackgroundLocationPermissions: Boolean,
    val canRequestNotificationPermissions: Boolean,
    val hasNotificationsEnabled: Boolean
)
