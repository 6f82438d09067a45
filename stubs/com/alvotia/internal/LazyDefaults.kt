// Stands in for the device-signal SDK's LazyDefaults: one of the SDK's sets of default values, by
// name.
package com.alvotia.internal

abstract class LazyDefaults {
    abstract val name: String
}
