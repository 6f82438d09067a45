// Stands in for the device-signal SDK's TracerDispatchConfig, the lazy initializer of the hidden
// name of the tracer's worker thread. This stand-in decodes nothing and gives its own class name as a
// placeholder.
package com.alvotia.internal

object TracerDispatchConfig : () -> Any {
    override fun invoke(): Any = "TracerDispatchConfig"
}
