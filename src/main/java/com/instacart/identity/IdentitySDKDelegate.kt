/*
 * Public contract of the identity SDK. initialize wires in the application, the auth config
 * provider, the device-profiling config and the logger, and the other calls depend on it. Event
 * and account-id calls are plain functions, while client and token fetching, session-id lookup and
 * profiling setup are suspend functions.
 */
package com.instacart.identity

import android.app.Application
import com.instacart.identity.authconfig.AuthConfigProvider
import com.instacart.identity.logger.LogProvider
import com.instacart.identity.recaptcha.RecaptchaExecutionAction
import com.instacart.identity.recaptcha.RecaptchaResult

interface IdentitySDKDelegate {

    fun initialize(
        application: Application,
        authConfigProvider: AuthConfigProvider,
        deviceProfilingConfig: IdentityDeviceProfilingConfig,
        logProvider: LogProvider
    )

    fun sendDeviceProfilingEvent(event: IdentityDeviceProfilingEvent)

    fun setDeviceProfilingAccountId(accountId: String)

    fun clearDeviceProfilingAccountId()

    suspend fun fetchRecaptchaClient()

    suspend fun fetchRecaptchaToken(action: RecaptchaExecutionAction): RecaptchaResult

    suspend fun fetchTMXSessionId(): String

    suspend fun initDeviceProfiling()
}
