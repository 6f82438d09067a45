/*
 * Immutable record of shopper, device, network, app, battery, session and locale properties, with
 * value equality and copy from being a data class.
 */
package com.instacart.shopper.analytics.structured

import android.os.Build

/**
 * Manufacturer and model default to android.os.Build values read at construction, and appBuildId
 * defaults to an empty string; only shopperId, shopperDerivedData and appTrack may be null.
 */
data class StructuredCommonProperties(
	val shopperId: Long?,
	val shopperDerivedData: StructuredShopperDerivedData?,
	val screenWidth: Long,
	val screenHeight: Long,
	val deviceId: String,
	val deviceManufacturer: String = Build.MANUFACTURER,
	val deviceModel: String = Build.MODEL,
	val osVersion: String,
	val networkConnectionType: StructuredNetworkConnectionType,
	val timezone: String,
	val appVersion: String,
	val appBuildId: String = "",
	val appBuildConfiguration: StructuredAppBuildConfiguration,
	val appTrack: String?,
	val apiEnvironment: StructuredApiEnvironment,
	val batteryLevel: Float,
	val batteryState: StructuredBatteryState,
	val isLowPowerModeEnabled: Boolean,
	val visitorToken: String,
	val visitToken: String,
	val locale: String,
	val appInForeground: Boolean
)
