// Stands in for the device-signal SDK's CollectionModeSignal, one of the signals the signal collector reports. The
// SDK's class decodes its name; this stand-in decodes nothing and gives its own class name as a
// placeholder.
package com.alvotia.internal

object CollectionModeSignal : BaseSignal() {
    override fun name(): String = "CollectionModeSignal"
}
