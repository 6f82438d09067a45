/*
 * Declares the calls IdentitySDK makes on a device-profiling implementation: setup, account id
 * handling and events.
 */
package com.instacart.identity

import android.app.Application

internal interface AlvotiaDelegate {
    fun initialize(application: Application, clientId: String, config: IdentityDeviceProfilingConfig)

    fun setAccountId(accountId: String)

    fun clearAccountId()

    fun sendEvent(event: IdentityDeviceProfilingEvent)
}
