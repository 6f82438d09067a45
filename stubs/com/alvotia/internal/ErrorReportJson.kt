// Stands in for the device-signal SDK's ErrorReportJson: writes an error report as JSON and reads it
// back.
package com.alvotia.internal

import org.json.JSONObject

object ErrorReportJson {
    @JvmStatic
    fun toJson(report: ErrorReport): String {
        val json = JSONObject()
        json.put("timestamp", report.timestamp)
        json.putOpt("timeZoneId", report.timeZoneId)
        json.putOpt("level", report.level)
        json.putOpt("message", report.message)
        json.putOpt("stackTrace", report.stackTrace)
        json.put("fatal", report.fatal)
        json.put("handled", report.handled)
        json.putOpt("appId", report.appId)
        json.putOpt("appVersion", report.appVersion)
        json.putOpt("sdkVersion", report.sdkVersion)
        json.putOpt("platform", report.platform)
        json.putOpt("osVersion", report.osVersion)
        json.putOpt("deviceModel", report.deviceModel)
        json.putOpt("deviceId", report.deviceId)
        json.putOpt("versionName", report.versionName)
        json.putOpt("versionCode", report.versionCode)
        json.putOpt("installer", report.installer)
        json.putOpt("sysOsTime", report.sysOsTime)
        json.putOpt("sdkUptime", report.sdkUptime)
        report.extras?.let { json.put("extras", JSONObject(it)) }
        return json.toString()
    }

    @JvmStatic
    fun fromJson(text: String): ErrorReport {
        val json = JSONObject(text)
        fun str(key: String): String? = if (json.isNull(key)) null else json.optString(key)
        fun long(key: String): Long? = if (json.isNull(key)) null else json.optLong(key)
        val extras = json.optJSONObject("extras")?.let { obj -> obj.keys().asSequence().associateWith { obj.optString(it) } }
        return ErrorReport(
            json.optLong("timestamp"), str("timeZoneId"), str("level"), str("message"), str("stackTrace"),
            json.optBoolean("fatal"), json.optBoolean("handled"), str("appId"), str("appVersion"), str("sdkVersion"),
            str("platform"), str("osVersion"), str("deviceModel"), str("deviceId"), str("versionName"),
            long("versionCode"), str("installer"), long("sysOsTime"), long("sdkUptime"), extras,
        )
    }
}
