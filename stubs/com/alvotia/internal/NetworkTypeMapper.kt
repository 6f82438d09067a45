// Stands in for the device-signal SDK's NetworkTypeMapper: the reading of a telephony (call) state the
// collector was told of, which carries the state's value as its level: the SDK's own reading of that
// level (idle 0, ringing 1, off-hook 2), or a new one for another value.
package com.alvotia.internal

object NetworkTypeMapper {
    @JvmStatic
    fun fromNetworkType(networkType: Int): ReadingResult =
        DefaultAnalyzers().firstOrNull { it.level == networkType } ?: object : ReadingResult(networkType) {}
}
