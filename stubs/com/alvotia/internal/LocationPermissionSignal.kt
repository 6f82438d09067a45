// Stands in for the device-signal SDK's LocationPermissionSignal, one of the signals the signal collector reports. The
// SDK's class decodes its name; this stand-in decodes nothing and gives its own class name as a
// placeholder.
package com.alvotia.internal

object LocationPermissionSignal : BaseSignal() {
    override fun name(): String = "LocationPermissionSignal"
}
