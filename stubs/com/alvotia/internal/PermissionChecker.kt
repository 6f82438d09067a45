// Stands in for the device-signal SDK's PermissionChecker: whether the app holds a permission (or the
// location permissions) at run time; any failure to ask counts as not held.
package com.alvotia.internal

import android.content.Context
import android.content.pm.PackageManager

open class PermissionChecker(private val context: Context) {
    fun hasPermission(permission: String): Boolean =
        try {
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        } catch (e: Throwable) {
            false
        }

    fun isGranted(permission: String): Boolean = hasPermission(permission)

    fun check(permission: String): Boolean = hasPermission(permission)

    fun hasFineLocation(): Boolean = hasPermission("android.permission.ACCESS_FINE_LOCATION")

    fun hasCoarseLocation(): Boolean = hasPermission("android.permission.ACCESS_COARSE_LOCATION")

    /** Whether either location permission is held. */
    fun isGranted(): Boolean = hasFineLocation() || hasCoarseLocation()
}
