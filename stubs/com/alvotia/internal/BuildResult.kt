// Stands in for the device-signal SDK's BuildResult: the build fields as a payload field; it writes
// the brand and fingerprint into the payload.
package com.alvotia.internal

class BuildResult(override val name: String, val buildInfo: BuildInfo) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
        requestPayload.brand = buildInfo.brand
        requestPayload.fingerprint = buildInfo.fingerprint
    }
}
