/*
 * Permission-related results extending MviResult: outcomes without data are singleton objects, and
 * outcomes carrying data are data classes that compare by their fields.
 */
package com.instacart.shopper.permissions

import com.instacart.shopper.mvi.MviResult

abstract class ISPermissionsResult : MviResult() {
    object LocationPermissionResult : ISPermissionsResult()

    /**
     * Two instances with the same preRequest and openSettings values are equal.
     */
    data class BackgroundLocationPermissionResult(
        val preRequest : Boolean,
        val openSettings : Boolean
    ) : ISPermissionsResult()

    object EnableNotificationResult : ISPermissionsResult()
    object ShowSystemSettingsResult : ISPermissionsResult()
    object ShowLocationSystemSettingsResult : ISPermissionsResult()
    object ShowNotificationSystemSettingsResult : ISPermissionsResult()
    object RequestLocationPermissionResult : ISPermissionsResult()
    object RequestNotificationPermissionResult : ISPermissionsResult()
    object RequestBackgroundLocationPermissionResult : ISPermissionsResult()
    object HasAllPermissionsResult : ISPermissionsResult()
    /**
     * The throwable is nullable, so an Error can exist without a cause.
     */
    data class Error(val throwable: Throwable?) : ISPermissionsResult()
}
