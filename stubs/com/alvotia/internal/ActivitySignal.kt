// Stands in for the device-signal SDK's ActivitySignal, one of the signals the signal collector reports. The
// SDK's class decodes its name; this stand-in decodes nothing and gives its own class name as a
// placeholder.
package com.alvotia.internal

object ActivitySignal : BaseSignal() {
    override fun name(): String = "ActivitySignal"
}
