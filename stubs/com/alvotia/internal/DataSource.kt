// Stand-in for the device-signal SDK's DataSource: answers whether the app holds a permission.
package com.alvotia.internal

interface DataSource {
    fun hasPermission(permission: String): Boolean
}
