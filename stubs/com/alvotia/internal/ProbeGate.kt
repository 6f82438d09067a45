// Stands in for the device-signal SDK's ProbeGate: whether the SDK may probe the device (here, add a
// test location provider). The gate is open unless the app closes it.
package com.alvotia.internal

open class ProbeGate {
    @Volatile
    var blocked: Boolean = false

    fun isBlocked(): Boolean = blocked
}
