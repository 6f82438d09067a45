// Stands in for the device-signal SDK's SessionProvider: the app and device facts of the current
// session: the app's package and version as the SDK was given them, the platform, OS version and
// device model, and the device id the SDK holds (null before it has one).
package com.alvotia.internal

import android.os.Build

open class SessionProvider(
    private val appId: String?,
    private val appVersion: String?,
    private val sdkVersion: String?,
) {
    @Volatile
    var deviceId: Any? = null

    open fun getSession(): AppInfo =
        AppInfo(appId, appVersion, sdkVersion, DeviceInfo.osName, Build.VERSION.RELEASE, Build.MODEL, deviceId)
}
