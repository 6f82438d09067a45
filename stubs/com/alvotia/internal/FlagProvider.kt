// Stands in for the device-signal SDK's FlagProvider: a flag the app hands to the SDK, unset (null)
// until the app sets it.
package com.alvotia.internal

open class FlagProvider {
    @Volatile
    var flag: Boolean? = null
}
