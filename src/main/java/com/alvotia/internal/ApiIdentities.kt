// The collectors that an upload names by code.
package com.alvotia.internal

internal object DeviceCollector : ApiIdentity() {
    override fun getCode(): String = "device"
}

internal object SensorCollector : ApiIdentity() {
    override fun getCode(): String = "sensor"
}
