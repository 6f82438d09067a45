// Stands in for the device-signal SDK's TokenSource: the source of the push token the app hands to the SDK.
package com.alvotia.internal

fun interface TokenSource {
    fun fetchToken(): String?
}
