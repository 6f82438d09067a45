// Stands in for the device-signal SDK's NetworkTypeListener: a listener of the telephony collector,
// told of each reading it takes.
package com.alvotia.internal

fun interface NetworkTypeListener {
    fun onNetworkTypeChanged(reading: ReadingResult)
}
