// Stands in for the device-signal SDK's ChecksumCallback: receives the app's checksum (Base64), or
// null when there is none.
package com.alvotia.internal

fun interface ChecksumCallback {
    fun onResult(checksum: String?)
}
