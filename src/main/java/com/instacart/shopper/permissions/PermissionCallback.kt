/*
 * Lets a caller register the handlers for a denied or granted permission.
 */
package com.instacart.shopper.permissions

interface PermissionCallback {
    fun denied(callback: () -> Unit)
    fun granted(callback: () -> Unit)
}
