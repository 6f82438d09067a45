// Stands in for the device-signal SDK's ApiIdentityProvider: the collector identity an upload is sent
// under (the device collector unless given another).
package com.alvotia.internal

open class ApiIdentityProvider(private val identity: ApiIdentity = DeviceCollector) {
    open fun getIdentity(): ApiIdentity = identity
}
