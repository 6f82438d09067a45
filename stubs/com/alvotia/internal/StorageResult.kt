// Stands in for the device-signal SDK's StorageResult: a collected storage state under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal

class StorageResult(override val name: String, @JvmField val value: StorageState) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
