/*
 * Builds a CommonExternalProperties value with every field left blank: null shopper fields, zero
 * screen sizes and battery level, empty strings, UNKNOWN enums and false flags. Each call
 * constructs a new instance.
 */
package com.instacart.shopper.state

import com.instacart.shopper.analytics.rise.generated.events.CommonExternalProperties
import com.instacart.shopper.analytics.rise.generated.events.PropApiEnvironment
import com.instacart.shopper.analytics.rise.generated.events.PropAppBuildConfiguration
import com.instacart.shopper.analytics.rise.generated.events.PropAppPlatform
import com.instacart.shopper.analytics.rise.generated.events.PropBatteryState
import com.instacart.shopper.analytics.rise.generated.events.PropNetworkConnectionType

object StateSkipperRouletteFilterModule {
    /**
     * JvmStatic exposes this as a static method, so Java code can call it on the class instead of
     * going through INSTANCE.
     */
    @JvmStatic
    fun emptyCommonExternalProperties() = CommonExternalProperties(
        shopperId = null,
        shopperDerivedData = null,
        screenWidth = 0,
        screenHeight = 0,
        deviceId = "",
        deviceManufacturer = "",
        deviceModel = "",
        osVersion = "",
        networkConnectionType = PropNetworkConnectionType.UNKNOWN,
        timezone = "",
        appVersion = "",
        appBuildConfiguration = PropAppBuildConfiguration.UNKNOWN,
        appPlatform = PropAppPlatform.UNKNOWN,
        appTrack = "",
        apiEnvironment = PropApiEnvironment.UNKNOWN,
        batteryLevel = 0.0,
        batteryState = PropBatteryState.UNKNOWN,
        isLowPowerModeEnabled = false,
        visitToken = "",
        visitorToken = "",
        locale = "",
        appInForeground = false
    )
}
