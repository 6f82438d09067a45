package com.alvotia.internal

import android.net.NetworkInfo

internal data class ReportData(
    val deviceId: String?,
    val installedApps: ArrayList<String>,
    val model: String?,
    val network: NetworkInfo?,
    val carrier: String?,
    val permissions: ArrayList<String>,
    val batteryLevel: Int?,
    val osVersion: String?,
    val packageName: String?,
    val sensors: ArrayList<String>,
    val rooted: Boolean?,
    val emulator: Boolean?
)
