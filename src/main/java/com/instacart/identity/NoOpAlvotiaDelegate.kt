/*
 * Gives IdentitySDK a device-profiling delegate whose setup only logs a warning under the
 * IdentitySDK tag and whose account and event calls return Unit. A companion function also reports
 * whether this process holds the network-state permission.
 */
package com.instacart.identity

import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log
import io.sentry.util.Objects

/**
 * Used when no Alvotia implementation is supplied. initialize only logs a warning, and the other
 * calls do nothing.
 */
internal class NoOpAlvotiaDelegate : AlvotiaDelegate {
    override fun initialize(
        application: Application,
        clientId: String,
        config: IdentityDeviceProfilingConfig
    ) {
        Log.w(
            "IdentitySDK",
            "Alvotia is not available. Add the identity-alvotia module to enable device profiling."
        )
    }

    override fun setAccountId(accountId: String) = Unit

    override fun clearAccountId() = Unit

    override fun sendEvent(event: IdentityDeviceProfilingEvent) = Unit

    companion object {
        @JvmStatic
        fun hasPermission(context: Context): Boolean {
            Objects.requireNonNull(context, "The application context is required.")
            // Compares against 0, the value of PackageManager.PERMISSION_GRANTED, for this
            // process's pid and uid. A denied permission gives false.
            return context.checkPermission(
                "android.permission.ACCESS_NETWORK_STATE",
                Process.myPid(),
                Process.myUid()
            ) == 0
        }
    }
}
