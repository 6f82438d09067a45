// Stands in for the device-signal SDK's ConnectivityChecker: whether the device is online now.
package com.alvotia.internal

fun interface ConnectivityChecker {
    fun isConnected(): Boolean
}
