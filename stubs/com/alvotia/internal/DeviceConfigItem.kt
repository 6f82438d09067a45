// Stands in for the device-signal SDK's DeviceConfigItem: the device config as a payload field; it
// writes the maker, model and OS name into the payload.
package com.alvotia.internal

class DeviceConfigItem(override val name: String, val config: DeviceConfig) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
        requestPayload.manufacturer = config.manufacturer
        requestPayload.model = config.model
        requestPayload.osName = config.osName
    }
}
