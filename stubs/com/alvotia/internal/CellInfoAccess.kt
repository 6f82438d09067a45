// Stands in for the device-signal SDK's CellInfoAccess: whether the app may read the cells the device
// sees (it needs fine location).
package com.alvotia.internal

class CellInfoAccess(private val permissions: PermissionChecker) {
    fun isAllowed(): Boolean = permissions.hasFineLocation()
}
