// Stands in for the device-signal SDK's CollectionResult: the items a remote collection gave, under
// its name, with the flag the remote config sets for them, as a payload field. The payload of this
// copy has no field of its own for them; nothing is written.
package com.alvotia.internal

class CollectionResult(override val name: String, val items: List<Any?>, val flag: Boolean) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
    }
}
