// Stands in for the device-signal SDK's ErrorReport: one error the SDK records and uploads, with the
// app and device facts of the moment. The short forms are the ones the SDK builds a new report with:
// the error source as its level, a stack trace cut to the given length (when one is given), and no
// clock or extras readings yet.
package com.alvotia.internal

class ErrorReport(
    @JvmField val timestamp: Long,
    @JvmField val timeZoneId: String?,
    @JvmField val level: String?,
    @JvmField val message: String?,
    @JvmField val stackTrace: String?,
    @JvmField val fatal: Boolean,
    @JvmField val handled: Boolean,
    @JvmField val appId: String?,
    @JvmField val appVersion: String?,
    @JvmField val sdkVersion: String?,
    @JvmField val platform: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceModel: String?,
    @JvmField val deviceId: String?,
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long?,
    @JvmField val installer: String?,
    @JvmField val sysOsTime: Long?,
    @JvmField val sdkUptime: Long?,
    @JvmField val extras: Map<String, String>?,
) {
    constructor(
        timestamp: Long, timeZoneId: String?, message: String?, stackTrace: String?, fatal: Boolean, handled: Boolean,
        appId: String?, appVersion: String?, sdkVersion: String?, platform: String?, osVersion: String?,
        deviceModel: String?, deviceId: String?, versionName: String?, versionCode: Long?, installer: String?,
        source: String?, maxStackTraceLength: Int,
    ) : this(
        timestamp, timeZoneId, source, message, stackTrace?.take(maxStackTraceLength), fatal, handled, appId, appVersion,
        sdkVersion, platform, osVersion, deviceModel, deviceId, versionName, versionCode, installer, null, null, null,
    )

    constructor(
        timestamp: Long, timeZoneId: String?, message: String?, stackTrace: String?, fatal: Boolean, handled: Boolean,
        appId: String?, appVersion: String?, sdkVersion: String?, platform: String?, osVersion: String?,
        deviceModel: String?, deviceId: String?, versionName: String?, versionCode: Long?, installer: String?,
        source: String?,
    ) : this(
        timestamp, timeZoneId, source, message, stackTrace, fatal, handled, appId, appVersion, sdkVersion, platform,
        osVersion, deviceModel, deviceId, versionName, versionCode, installer, null, null, null,
    )
}
