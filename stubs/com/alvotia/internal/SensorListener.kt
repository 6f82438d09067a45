// Stands in for the device-signal SDK's SensorListener: told when the app comes to the foreground, so
// that a collector can retry what it couldn't do in the background.
package com.alvotia.internal

fun interface SensorListener {
    fun onForeground()
}
