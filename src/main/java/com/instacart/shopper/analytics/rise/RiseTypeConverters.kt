/*
 * Converts the app's structured analytics values into the generated Rise event property types, and
 * rewrites arbitrary values into JSON-compatible shapes. Each toRiseType extension is a pure
 * mapping from one structured type to its Prop counterpart. Enums are paired constant by constant
 * through exhaustive when expressions, and data holders are rebuilt field by field, with nested
 * nullable parts converted only when present. The common-properties conversion also reads device
 * manufacturer and model from android.os.Build and fixes the platform to Android, so its result
 * depends on the running device and not only on the receiver. None of the functions keep state or
 * depend on call order.
 */
package com.instacart.shopper.analytics.rise

import android.os.Build
import com.instacart.shopper.analytics.rise.generated.events.CommonExternalProperties
import com.instacart.shopper.analytics.rise.generated.events.PropApiEnvironment
import com.instacart.shopper.analytics.rise.generated.events.PropAppBuildConfiguration
import com.instacart.shopper.analytics.rise.generated.events.PropAppPlatform
import com.instacart.shopper.analytics.rise.generated.events.PropBatchDeclineConfirmationAction
import com.instacart.shopper.analytics.rise.generated.events.PropBatchDeclinedToastType
import com.instacart.shopper.analytics.rise.generated.events.PropBatteryState
import com.instacart.shopper.analytics.rise.generated.events.PropContactSupportSheetSourceScreen
import com.instacart.shopper.analytics.rise.generated.events.PropGetTriggerSelfieAction
import com.instacart.shopper.analytics.rise.generated.events.PropInStoreProperties
import com.instacart.shopper.analytics.rise.generated.events.PropNetworkConnectionType
import com.instacart.shopper.analytics.rise.generated.events.PropOrderItemPickingFlowType
import com.instacart.shopper.analytics.rise.generated.events.PropPartialReplacementConfig
import com.instacart.shopper.analytics.rise.generated.events.PropPartnerPickerRole
import com.instacart.shopper.analytics.rise.generated.events.PropQuantifyValidationDetails
import com.instacart.shopper.analytics.rise.generated.events.PropRecoveryAction
import com.instacart.shopper.analytics.rise.generated.events.PropReturnBatchIssueOption
import com.instacart.shopper.analytics.rise.generated.events.PropScreenAction
import com.instacart.shopper.analytics.rise.generated.events.PropSelfieAction
import com.instacart.shopper.analytics.rise.generated.events.PropShopperDerivedData
import com.instacart.shopper.analytics.rise.generated.events.PropShopperLocation
import com.instacart.shopper.analytics.rise.generated.events.PropStartupReason
import com.instacart.shopper.analytics.rise.generated.events.PropStartupType
import com.instacart.shopper.analytics.rise.generated.events.PropUnfoundFlowItem
import com.instacart.shopper.analytics.structured.ShopperLocation
import com.instacart.shopper.analytics.structured.StructuredApiEnvironment
import com.instacart.shopper.analytics.structured.StructuredAppBuildConfiguration
import com.instacart.shopper.analytics.structured.StructuredAppLaunchedReason
import com.instacart.shopper.analytics.structured.StructuredAppLaunchedType
import com.instacart.shopper.analytics.structured.StructuredBatchDeclineConfirmationAction
import com.instacart.shopper.analytics.structured.StructuredBatchDeclinedToastType
import com.instacart.shopper.analytics.structured.StructuredBatteryState
import com.instacart.shopper.analytics.structured.StructuredCommonProperties
import com.instacart.shopper.analytics.structured.StructuredContactSupportSheetSourceScreen
import com.instacart.shopper.analytics.structured.StructuredGetTriggerSelfieAction
import com.instacart.shopper.analytics.structured.StructuredInStoreProperties
import com.instacart.shopper.analytics.structured.StructuredNetworkConnectionType
import com.instacart.shopper.analytics.structured.StructuredOrderItemPickingFlowType
import com.instacart.shopper.analytics.structured.StructuredPartnerPickerRole
import com.instacart.shopper.analytics.structured.StructuredRecoveryAction
import com.instacart.shopper.analytics.structured.StructuredReturnBatchIssueOption
import com.instacart.shopper.analytics.structured.StructuredScreenAction
import com.instacart.shopper.analytics.structured.StructuredSelfieAction
import com.instacart.shopper.analytics.structured.StructuredUnfoundFlowItem

// Recursively turns integral numbers into doubles and arrays/lists/sets into lists; map keys are kept as they are.
fun Any?.convertToJsonCompatible(): Any? {
    // Only the listed types are rewritten: Short, Byte and Float stay as they are, and primitive
    // arrays such as IntArray are not Array<*>, so they fall to the else branch unchanged.
    // Example: mapOf("a" to 1, "b" to setOf(2L, "x")) becomes {a=1.0, b=[2.0, x]}, and null also
    // falls through and comes back as null.
    return when (this) {
        is Long -> toDouble()
        is Int -> toDouble()
        is Map<*, *> -> mapValues { entry ->
            entry.value.convertToJsonCompatible()
        }
        is List<*> -> map { it.convertToJsonCompatible() }
        is Array<*> -> map { it.convertToJsonCompatible() }
        is Set<*> -> map { it.convertToJsonCompatible() }
        else -> this
    }
}

/**
 * The argument list mixes positional and named arguments, so each positional value must stay in
 * the slot that matches the CommonExternalProperties constructor order. Neighbouring values of the
 * same type, such as the string fields, could swap silently if either side were reordered.
 */
fun StructuredCommonProperties.toRiseType(): CommonExternalProperties {
    return CommonExternalProperties(
        shopperId,
        shopperDerivedData?.let { derivedData ->
            PropShopperDerivedData(
                derivedData.isAdmin,
                derivedData.primaryZoneId,
                derivedData.warehouseId,
                derivedData.warehouseLocationId,
                derivedData.roles,
                when (derivedData.partnerPickerRole) {
                    // Every partner picker role has a one-to-one counterpart. Because this when is
                    // used as a value it must cover each constant, so a new role fails to compile
                    // until it is mapped here. A null shopperDerivedData skips this whole block
                    // and passes null.
                    StructuredPartnerPickerRole.UNKNOWN -> PropPartnerPickerRole.UNKNOWN
                    StructuredPartnerPickerRole.ASSOCIATE -> PropPartnerPickerRole.ASSOCIATE
                    StructuredPartnerPickerRole.PARENT -> PropPartnerPickerRole.PARENT
                    StructuredPartnerPickerRole.STORE_MANAGER -> PropPartnerPickerRole.STORE_MANAGER
                    StructuredPartnerPickerRole.NONE -> PropPartnerPickerRole.NONE
                },
                derivedData.countryId,
                derivedData.currencyCode
            )
        },
        screenWidth,
        screenHeight,
        deviceId,
        deviceManufacturer = Build.MANUFACTURER,
        deviceModel = Build.MODEL,
        osVersion,
        when (networkConnectionType) {
            // Network types map constant for constant, and OFFLINE keeps its own Prop value
            // instead of being folded into UNKNOWN.
            StructuredNetworkConnectionType.WIFI -> PropNetworkConnectionType.WIFI
            StructuredNetworkConnectionType.UNKNOWN -> PropNetworkConnectionType.UNKNOWN
            StructuredNetworkConnectionType.OFFLINE -> PropNetworkConnectionType.OFFLINE
            StructuredNetworkConnectionType.CELLULAR -> PropNetworkConnectionType.CELLULAR
        },
        timezone,
        appVersion,
        when (appBuildConfiguration) {
            // The arguments after this block ignore the receiver for the platform and always send
            // ANDROID. They also turn a null appTrack into an empty string, so the Rise field
            // always receives a string.
            StructuredAppBuildConfiguration.DEBUG -> PropAppBuildConfiguration.DEBUG
            StructuredAppBuildConfiguration.UNKNOWN -> PropAppBuildConfiguration.UNKNOWN
            StructuredAppBuildConfiguration.RELEASE -> PropAppBuildConfiguration.RELEASE
        },
        appPlatform = PropAppPlatform.ANDROID,
        appTrack = appTrack ?: "",
        when (apiEnvironment) {
            // All six API environments map one-to-one, including CUSTOM, which has its own Prop
            // constant and does not fall back to UNKNOWN.
            StructuredApiEnvironment.QA -> PropApiEnvironment.QA
            StructuredApiEnvironment.UNKNOWN -> PropApiEnvironment.UNKNOWN
            StructuredApiEnvironment.CUSTOM -> PropApiEnvironment.CUSTOM
            StructuredApiEnvironment.STAGING -> PropApiEnvironment.STAGING
            StructuredApiEnvironment.PRODUCTION -> PropApiEnvironment.PRODUCTION
            StructuredApiEnvironment.DEVELOPMENT -> PropApiEnvironment.DEVELOPMENT
        },
        batteryLevel.toDouble(),
        when (batteryState) {
            // batteryLevel is widened to Double just before this block. Each of the four battery
            // states then maps to the Prop constant with the same name.
            StructuredBatteryState.FULL -> PropBatteryState.FULL
            StructuredBatteryState.UNKNOWN -> PropBatteryState.UNKNOWN
            StructuredBatteryState.CHARGING -> PropBatteryState.CHARGING
            StructuredBatteryState.UNPLUGGED -> PropBatteryState.UNPLUGGED
        },
        isLowPowerModeEnabled,
        visitToken,
        visitorToken,
        locale,
        appInForeground
    )
}

/**
 * Latitude and longitude are passed by position, so the PropShopperLocation constructor must take
 * latitude first. If both parameters share a type, swapping them would put each coordinate in the
 * other field without a compile error.
 */
fun ShopperLocation.toRiseType(): PropShopperLocation {
    return PropShopperLocation(shopperLocationLatitude, shopperLocationLongitude)
}

/**
 * Return-batch issue options map by identical names. A new structured option needs a matching Prop
 * constant and a branch here before this exhaustive when compiles again.
 */
fun StructuredReturnBatchIssueOption.toRiseType(): PropReturnBatchIssueOption {
    return when (this) {
        StructuredReturnBatchIssueOption.UNKNOWN -> PropReturnBatchIssueOption.UNKNOWN
        StructuredReturnBatchIssueOption.STORE_CLOSED -> PropReturnBatchIssueOption.STORE_CLOSED
        StructuredReturnBatchIssueOption.STORE_OUTAGE -> PropReturnBatchIssueOption.STORE_OUTAGE
        StructuredReturnBatchIssueOption.SOME_ITEMS_NOT_ACCEPTED -> PropReturnBatchIssueOption.SOME_ITEMS_NOT_ACCEPTED
        StructuredReturnBatchIssueOption.ALL_ITEMS_NOT_ACCEPTED -> PropReturnBatchIssueOption.ALL_ITEMS_NOT_ACCEPTED
    }
}

/**
 * The structured launch reasons use camel-case names while the Prop side uses upper snake case,
 * and this table is where the two styles are paired. For example, PushNotification becomes
 * PUSH_NOTIFICATION and StartActivity becomes START_ACTIVITY.
 */
fun StructuredAppLaunchedReason.toRiseType(): PropStartupReason {
    return when (this) {
        StructuredAppLaunchedReason.Unknown -> PropStartupReason.UNKNOWN
        StructuredAppLaunchedReason.Launcher -> PropStartupReason.LAUNCHER
        StructuredAppLaunchedReason.PushNotification -> PropStartupReason.PUSH_NOTIFICATION
        StructuredAppLaunchedReason.StartActivity -> PropStartupReason.START_ACTIVITY
        StructuredAppLaunchedReason.Service -> PropStartupReason.SERVICE
    }
}

/**
 * The launch types pair Cold, Warm and Hot with COLD, WARM and HOT, and Unknown with UNKNOWN,
 * again bridging camel case to upper snake case.
 */
fun StructuredAppLaunchedType.toRiseType(): PropStartupType {
    return when (this) {
        StructuredAppLaunchedType.Unknown -> PropStartupType.UNKNOWN
        StructuredAppLaunchedType.Cold -> PropStartupType.COLD
        StructuredAppLaunchedType.Warm -> PropStartupType.WARM
        StructuredAppLaunchedType.Hot -> PropStartupType.HOT
    }
}

/**
 * Named arguments tie itemId and productId to their Rise fields by name, so the constructor's
 * parameter order does not matter here.
 */
fun StructuredUnfoundFlowItem.toRiseType(): PropUnfoundFlowItem {
    return PropUnfoundFlowItem(
        itemId = itemId,
        productId = productId
    )
}

/**
 * The five screen actions map by identical names, and UNKNOWN maps to UNKNOWN rather than to a
 * default lifecycle action.
 */
fun StructuredScreenAction.toRiseType(): PropScreenAction {
    return when (this) {
        StructuredScreenAction.UNKNOWN -> PropScreenAction.UNKNOWN
        StructuredScreenAction.LAUNCH -> PropScreenAction.LAUNCH
        StructuredScreenAction.FOREGROUND -> PropScreenAction.FOREGROUND
        StructuredScreenAction.BACKGROUND -> PropScreenAction.BACKGROUND
        StructuredScreenAction.CLOSE -> PropScreenAction.CLOSE
    }
}

/**
 * The trigger-selfie actions cover start, success and fail plus UNKNOWN, each paired with the
 * same-named Prop constant.
 */
fun StructuredGetTriggerSelfieAction.toRiseType(): PropGetTriggerSelfieAction {
    return when (this) {
        StructuredGetTriggerSelfieAction.UNKNOWN -> PropGetTriggerSelfieAction.UNKNOWN
        StructuredGetTriggerSelfieAction.START -> PropGetTriggerSelfieAction.START
        StructuredGetTriggerSelfieAction.SUCCESS -> PropGetTriggerSelfieAction.SUCCESS
        StructuredGetTriggerSelfieAction.FAIL -> PropGetTriggerSelfieAction.FAIL
    }
}

/**
 * Recovery actions map one-to-one, so APP_LAUNCH, FOREGROUND and NETWORK stay distinguishable on
 * the Rise side.
 */
fun StructuredRecoveryAction.toRiseType(): PropRecoveryAction {
    return when (this) {
        StructuredRecoveryAction.UNKNOWN -> PropRecoveryAction.UNKNOWN
        StructuredRecoveryAction.APP_LAUNCH -> PropRecoveryAction.APP_LAUNCH
        StructuredRecoveryAction.FOREGROUND -> PropRecoveryAction.FOREGROUND
        StructuredRecoveryAction.NETWORK -> PropRecoveryAction.NETWORK
    }
}

/**
 * The six selfie actions map one-to-one, and FAIL and ERROR remain separate values rather than
 * being merged.
 */
fun StructuredSelfieAction.toRiseType(): PropSelfieAction {
    return when (this) {
        StructuredSelfieAction.UNKNOWN -> PropSelfieAction.UNKNOWN
        StructuredSelfieAction.START -> PropSelfieAction.START
        StructuredSelfieAction.CANCEL -> PropSelfieAction.CANCEL
        StructuredSelfieAction.DONE -> PropSelfieAction.DONE
        StructuredSelfieAction.FAIL -> PropSelfieAction.FAIL
        StructuredSelfieAction.ERROR -> PropSelfieAction.ERROR
    }
}

/**
 * Each source screen of the contact-support sheet maps to the same-named Prop constant. MIA and
 * MIA_TO_UNATTENDED stay distinct.
 */
fun StructuredContactSupportSheetSourceScreen.toRiseType(): PropContactSupportSheetSourceScreen {
    return when (this) {
        StructuredContactSupportSheetSourceScreen.UNKNOWN -> PropContactSupportSheetSourceScreen.UNKNOWN
        StructuredContactSupportSheetSourceScreen.MIA_TO_UNATTENDED -> PropContactSupportSheetSourceScreen.MIA_TO_UNATTENDED
        StructuredContactSupportSheetSourceScreen.MIA -> PropContactSupportSheetSourceScreen.MIA
        StructuredContactSupportSheetSourceScreen.ID_VERIFICATION -> PropContactSupportSheetSourceScreen.ID_VERIFICATION
        StructuredContactSupportSheetSourceScreen.ID_SCAN -> PropContactSupportSheetSourceScreen.ID_SCAN
        StructuredContactSupportSheetSourceScreen.CONFIRM_HANDOFF_PIN -> PropContactSupportSheetSourceScreen.CONFIRM_HANDOFF_PIN
    }
}

/**
 * Flat fields are copied by name. The three nested parts are each converted only when non-null, so
 * missing validation details or a missing replacement config yields a null Rise field rather than
 * an empty object.
 */
fun StructuredInStoreProperties.toRiseType(): PropInStoreProperties {
    // PropPartialReplacementConfig below is built by position, with the quantity delta threshold
    // first and the weight percentage threshold second. The other nested object and the outer call
    // use named arguments.
    return PropInStoreProperties(
        shoppingListTab = shoppingListTab,
        orderedQuantity = orderedQuantity,
        orderedWeight = orderedWeight,
        deliveredQuantity = deliveredQuantity,
        deliveredWeight = deliveredWeight,
        costUnit = costUnit,
        requestUnit = requestUnit,
        willTriggerPartialFlow = willTriggerPartialFlow,
        isReplacement = isReplacement,
        partialReplacementConfig = partialReplacementConfig?.let { config ->
            PropPartialReplacementConfig(config.quantityDeltaThreshold, config.weightPercentageThreshold)
        },
        quantifyValidationDetails = quantifyValidationDetails?.let { details ->
            PropQuantifyValidationDetails(
                quantifyValidationType = details.quantifyValidationType,
                quantifyThresholdType = details.quantifyThresholdType,
                quantifyThreshold = details.quantifyThreshold,
                quantifyInput = details.quantifyInput,
                weightInput = details.weightInput,
                quantifyValidationBlocking = details.quantifyValidationBlocking
            )
        },
        orderItemPickingFlowType = orderItemPickingFlowType?.let { flowType ->
            when (flowType) {
                // Inside the let the flow type is already non-null, so this when only has to cover
                // the six constants. A null picking flow type skips the mapping and passes null.
                StructuredOrderItemPickingFlowType.FOUND -> PropOrderItemPickingFlowType.FOUND
                StructuredOrderItemPickingFlowType.REPLACED_OR_REFUNDED -> PropOrderItemPickingFlowType.REPLACED_OR_REFUNDED
                StructuredOrderItemPickingFlowType.PARTIALLY_FOUND -> PropOrderItemPickingFlowType.PARTIALLY_FOUND
                StructuredOrderItemPickingFlowType.PARTIALLY_REPLACED -> PropOrderItemPickingFlowType.PARTIALLY_REPLACED
                StructuredOrderItemPickingFlowType.ADD_NEW_ITEM -> PropOrderItemPickingFlowType.ADD_NEW_ITEM
                StructuredOrderItemPickingFlowType.ORDER_ITEM_CHANGE -> PropOrderItemPickingFlowType.ORDER_ITEM_CHANGE
            }
        }
    )
}

/**
 * Only two confirmation actions exist, and neither side has an UNKNOWN constant, so each input
 * always maps to one of the two.
 */
fun StructuredBatchDeclineConfirmationAction.toRiseType(): PropBatchDeclineConfirmationAction {
    return when (this) {
        StructuredBatchDeclineConfirmationAction.BACK_TO_BATCH -> PropBatchDeclineConfirmationAction.BACK_TO_BATCH
        StructuredBatchDeclineConfirmationAction.CONFIRM_DECLINE -> PropBatchDeclineConfirmationAction.CONFIRM_DECLINE
    }
}

/**
 * Declined and expired toasts map one-to-one. As in the confirmation mapping above, there is no
 * UNKNOWN fallback on either side.
 */
fun StructuredBatchDeclinedToastType.toRiseType(): PropBatchDeclinedToastType {
    return when (this) {
        StructuredBatchDeclinedToastType.DECLINED -> PropBatchDeclinedToastType.DECLINED
        StructuredBatchDeclinedToastType.EXPIRED -> PropBatchDeclinedToastType.EXPIRED
    }
}
