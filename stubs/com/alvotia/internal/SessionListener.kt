// Stands in for the device-signal SDK's SessionListener: told when the app comes to the foreground.
package com.alvotia.internal

fun interface SessionListener {
    fun onResume()
}
