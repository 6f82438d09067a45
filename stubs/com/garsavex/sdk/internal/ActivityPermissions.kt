// Stand-in for the identity-verification SDK's ActivityPermissions: checks and requests permissions
// and passes results to listeners.
package com.garsavex.sdk.internal

import androidx.lifecycle.Lifecycle

internal interface ActivityPermissions {
    fun isGranted(permission: Permission): Boolean

    fun requestPermissions(requestCode: Int, permissions: List<Permission>)

    fun addListener(lifecycle: Lifecycle, listener: PermissionListener)

    fun interface PermissionListener {
        fun onPermissionResult(requestCode: Int, results: List<PermissionResult>)
    }
}
