// Stands in for the device-signal SDK's ListenerObserver: told when the SDK's listener set changes.
package com.alvotia.internal

fun interface ListenerObserver {
    fun onChanged(listeners: Any?)
}
