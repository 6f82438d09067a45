// Stands in for the device-signal SDK's FeaturePreferences: whether a feature is turned on, by its key.
package com.alvotia.internal

fun interface FeaturePreferences {
    fun isEnabled(key: String): Boolean
}
