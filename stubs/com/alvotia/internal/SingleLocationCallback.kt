// Stands in for the device-signal SDK's SingleLocationCallback: receives the one location a single
// request gives (null when none came).
package com.alvotia.internal

fun interface SingleLocationCallback {
    fun onLocation(snapshot: LocationSnapshot?)
}
