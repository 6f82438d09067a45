// Stands in for the device-signal SDK's CollectorResult: a collector's matched names and their signal
// under the collector's name, as a payload field. The payload of this copy has no field of its own
// for it; nothing is written.
package com.alvotia.internal

class CollectorResult(
    override val name: String,
    @JvmField val values: List<String>?,
    @JvmField val signal: MatchSignal,
) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
