// Stands in for the device-signal SDK's NetworkTypeMapper: the reading of a telephony state the
// collector was told of, which carries the state's value as its level.
package com.alvotia.internal

object NetworkTypeMapper {
    @JvmStatic
    fun fromNetworkType(networkType: Int): ReadingResult = object : ReadingResult(networkType) {}
}
