// Stands in for the device-signal SDK's LimitedListNameSupplier, the lazy initializer of a hidden signal name. The SDK
// decodes the name here; this stand-in decodes nothing and gives its own class name as a placeholder.
package com.alvotia.internal

object LimitedListNameSupplier : () -> Any {
    override fun invoke(): Any = "LimitedListNameSupplier"
}
