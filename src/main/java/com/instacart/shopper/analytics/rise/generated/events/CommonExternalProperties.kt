/*
 * Carries the device, app, network, battery and session context that BaseEvent.envelope attaches
 * to each outgoing event, and turns it into the generated protobuf CommonExternalProperties
 * message through toProtobuf. Equality, hashing and toString each walk every constructor property
 * in declaration order, so two instances built from the same readings are interchangeable as map
 * keys. An appBuildId slot appears in hashCode, toString and the protobuf output with no matching
 * property, and it is always written as blank.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.shopper.analytics.rise.generated.protos.CommonExternalProperties as CommonExternalPropertiesData

/**
 * Only shopperId and shopperDerivedData accept null; every other property must be supplied at
 * construction, and the Prop enum values are converted to protobuf enums only when toProtobuf
 * runs.
 */
public class CommonExternalProperties(
    public val shopperId: Long?,
    public val shopperDerivedData: PropShopperDerivedData?,
    public val screenWidth: Long,
    public val screenHeight: Long,
    public val deviceId: String,
    public val deviceManufacturer: String,
    public val deviceModel: String,
    public val osVersion: String,
    public val networkConnectionType: PropNetworkConnectionType,
    public val timezone: String,
    public val appVersion: String,
    public val appBuildConfiguration: PropAppBuildConfiguration,
    public val appPlatform: PropAppPlatform,
    public val appTrack: String,
    public val apiEnvironment: PropApiEnvironment,
    public val batteryLevel: Double,
    public val batteryState: PropBatteryState,
    public val isLowPowerModeEnabled: Boolean,
    public val visitToken: String,
    public val visitorToken: String,
    public val locale: String,
    public val appInForeground: Boolean,
) : BaseMessage() {
    /**
     * Checks identity first, then compares field by field and stops at the first mismatch; null or
     * any object that is not a CommonExternalProperties yields false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // batteryLevel is compared with compareTo rather than ==, which orders doubles totally:
        // two NaN levels count as equal and 0.0 differs from -0.0. This matches how
        // batteryLevel.hashCode() treats them, so equal objects keep equal hashes.
        return other is CommonExternalProperties &&
            shopperId == other.shopperId &&
            shopperDerivedData == other.shopperDerivedData &&
            screenWidth == other.screenWidth &&
            screenHeight == other.screenHeight &&
            deviceId == other.deviceId &&
            deviceManufacturer == other.deviceManufacturer &&
            deviceModel == other.deviceModel &&
            osVersion == other.osVersion &&
            networkConnectionType == other.networkConnectionType &&
            timezone == other.timezone &&
            appVersion == other.appVersion &&
            appBuildConfiguration == other.appBuildConfiguration &&
            appPlatform == other.appPlatform &&
            appTrack == other.appTrack &&
            apiEnvironment == other.apiEnvironment &&
            batteryLevel.compareTo(other.batteryLevel) == 0 &&
            batteryState == other.batteryState &&
            isLowPowerModeEnabled == other.isLowPowerModeEnabled &&
            visitToken == other.visitToken &&
            visitorToken == other.visitorToken &&
            locale == other.locale &&
            appInForeground == other.appInForeground
    }

    /**
     * Folds the same properties equals checks with a multiplier of 31, and Int arithmetic wraps
     * silently on overflow. A null shopperId or shopperDerivedData contributes 0 through Kotlin's
     * nullable hashCode. Adding, removing or reordering a step changes every resulting hash but
     * not which objects are equal.
     */
    override fun hashCode(): Int {
        var result = shopperId.hashCode()
        result = 31 * result + shopperDerivedData.hashCode()
        result = 31 * result + screenWidth.hashCode()
        result = 31 * result + screenHeight.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + networkConnectionType.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + appVersion.hashCode()
        // the empty appBuildId contributes 0
        result = 31 * result
        result = 31 * result + appBuildConfiguration.hashCode()
        result = 31 * result + appPlatform.hashCode()
        result = 31 * result + appTrack.hashCode()
        result = 31 * result + apiEnvironment.hashCode()
        result = 31 * result + batteryLevel.hashCode()
        result = 31 * result + batteryState.hashCode()
        result = 31 * result + isLowPowerModeEnabled.hashCode()
        result = 31 * result + visitToken.hashCode()
        result = 31 * result + visitorToken.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + appInForeground.hashCode()
        return result
    }

    /**
     * Renders each property as name=value joined by ", " with no separator before the closing
     * parenthesis; null shopperId or shopperDerivedData prints as null through the string
     * template.
     */
    override fun toString(): String = buildString {
        append("CommonExternalProperties(")
        append("shopperId=${this@CommonExternalProperties.shopperId}, ")
        append("shopperDerivedData=${this@CommonExternalProperties.shopperDerivedData}, ")
        append("screenWidth=${this@CommonExternalProperties.screenWidth}, ")
        append("screenHeight=${this@CommonExternalProperties.screenHeight}, ")
        append("deviceId=${this@CommonExternalProperties.deviceId}, ")
        append("deviceManufacturer=${this@CommonExternalProperties.deviceManufacturer}, ")
        append("deviceModel=${this@CommonExternalProperties.deviceModel}, ")
        append("osVersion=${this@CommonExternalProperties.osVersion}, ")
        append("networkConnectionType=${this@CommonExternalProperties.networkConnectionType}, ")
        append("timezone=${this@CommonExternalProperties.timezone}, ")
        append("appVersion=${this@CommonExternalProperties.appVersion}, ")
        // No property backs appBuildId, so this label is always followed by nothing, mirroring the
        // blank app_build_id that toProtobuf sends.
        append("appBuildId=, ")
        append("appBuildConfiguration=${this@CommonExternalProperties.appBuildConfiguration}, ")
        append("appPlatform=${this@CommonExternalProperties.appPlatform}, ")
        append("appTrack=${this@CommonExternalProperties.appTrack}, ")
        append("apiEnvironment=${this@CommonExternalProperties.apiEnvironment}, ")
        append("batteryLevel=${this@CommonExternalProperties.batteryLevel}, ")
        append("batteryState=${this@CommonExternalProperties.batteryState}, ")
        append("isLowPowerModeEnabled=${this@CommonExternalProperties.isLowPowerModeEnabled}, ")
        append("visitToken=${this@CommonExternalProperties.visitToken}, ")
        append("visitorToken=${this@CommonExternalProperties.visitorToken}, ")
        append("locale=${this@CommonExternalProperties.locale}, ")
        append("appInForeground=${this@CommonExternalProperties.appInForeground}")
        append(")")
    }

    /**
     * Maps each property to its snake_case protobuf field. shopperDerivedData is converted only
     * when present and otherwise passed as null, each Prop enum goes through toProtoEnum, and
     * numbers, booleans and strings pass through unchanged. app_build_id is filled with a blank
     * string because no property supplies it.
     */
    override fun toProtobuf(): CommonExternalPropertiesData = CommonExternalPropertiesData(
        shopper_id = shopperId,
        shopper_derived_data = shopperDerivedData?.toProtobuf(),
        screen_width = screenWidth,
        screen_height = screenHeight,
        device_id = deviceId,
        device_manufacturer = deviceManufacturer,
        device_model = deviceModel,
        os_version = osVersion,
        network_connection_type = networkConnectionType.toProtoEnum(),
        timezone = timezone,
        app_version = appVersion,
        app_build_id = "",
        app_build_configuration = appBuildConfiguration.toProtoEnum(),
        app_platform = appPlatform.toProtoEnum(),
        app_track = appTrack,
        api_environment = apiEnvironment.toProtoEnum(),
        battery_level = batteryLevel,
        battery_state = batteryState.toProtoEnum(),
        is_low_power_mode_enabled = isLowPowerModeEnabled,
        visit_token = visitToken,
        visitor_token = visitorToken,
        locale = locale,
        app_in_foreground = appInForeground,
    )
}
