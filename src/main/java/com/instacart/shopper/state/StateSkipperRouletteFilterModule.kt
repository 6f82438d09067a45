package com.instacart.shopper.state

import com.instacart.shopper.analytics.rise.generated.events.CommonExternalProperties
import com.instacart.shopper.analytics.rise.generated.events.PropApiEnvironment
import com.instacart.shopper.analytics.rise.generated.events.PropAppBuildConfiguration
import com.instacart.shopper.analytics.rise.generated.events.PropAppPlatform
import com.instacart.shopper.analytics.rise.generated.events.PropBatteryState
import com.instacart.shopper.analytics.rise.generated.events.PropNetworkConnectionType

object StateSkipperRouletteFilterModule {
    @JvmStatic
    fun emptyCommonExternalProperties() = CommonExternalProperties(
        eventIndex = null,
        sessionId = null,
        timeStamp = 0,
        sessionTimeMs = 0,
        instacartUserId = "",
        anonymousId = "",
        applicationInstanceId = "",
        deviceId = "",
        networkConnectionType = PropNetworkConnectionType.UNKNOWN,
        appBuildType = "",
        screenName = "",
        appBuildConfiguration = PropAppBuildConfiguration.UNKNOWN,
        appPlatform = PropAppPlatform.UNKNOWN,
        appExternalVersion = "",
        apiEnvironment = PropApiEnvironment.UNKNOWN,
        batteryLevel = 0.0,
        batteryState = PropBatteryState.UNKNOWN,
        lowPowerModeActive = false,
        screenPathName = "",
        appInstallId = "",
        networkProviderName = "",
        appInBackground = false
    )
}
