// Stands in for the device-signal SDK's PermissionDeniedException: the permission the named piece of work needs is not granted.
package com.alvotia.internal

class PermissionDeniedException(val name: String) : DataException("Permission denied: $name") {
    override fun equals(other: Any?): Boolean = other is PermissionDeniedException && name == other.name

    override fun hashCode(): Int = name.hashCode()
}
