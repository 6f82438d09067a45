// Stands in for the device-signal SDK's PreferenceNameProvider, the lazy initializer of a hidden signal name. The SDK
// decodes the name here; this stand-in decodes nothing and gives its own class name as a placeholder.
package com.alvotia.internal

object PreferenceNameProvider : () -> Any {
    override fun invoke(): Any = "PreferenceNameProvider"
}
