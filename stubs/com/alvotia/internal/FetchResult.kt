// Stands in for the device-signal SDK's FetchResult as the checksum collector delivers it: the
// package checksum (or null) under the collector's name, as a payload field. The payload of this
// copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class FetchResult(override val name: String, @JvmField val checksum: FileChecksum?) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
