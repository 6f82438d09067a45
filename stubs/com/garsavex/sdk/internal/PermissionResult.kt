// Stand-in for the identity-verification SDK's PermissionResult: one permission and whether it was
// granted.
package com.garsavex.sdk.internal

internal data class PermissionResult(val permission: Permission, val granted: Boolean)
