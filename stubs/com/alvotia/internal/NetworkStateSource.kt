// Stands in for the device-signal SDK's NetworkStateSource: the device's network state now
// (NoNetwork when offline).
package com.alvotia.internal

fun interface NetworkStateSource {
    fun getState(): Any
}
