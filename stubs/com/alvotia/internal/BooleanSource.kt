// Stands in for the device-signal SDK's BooleanSource: a boolean the app hands to the SDK, unset
// (null) until the app sets it.
package com.alvotia.internal

open class BooleanSource {
    @Volatile
    var value: Boolean? = null
}
