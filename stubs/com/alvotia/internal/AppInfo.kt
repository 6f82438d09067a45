// Stands in for the device-signal SDK's AppInfo: the app and device facts an error report carries.
package com.alvotia.internal

class AppInfo(
    @JvmField val appId: String?,
    @JvmField val appVersion: String?,
    @JvmField val sdkVersion: String?,
    @JvmField val platform: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceModel: String?,
    @JvmField val deviceId: Any?,
)
