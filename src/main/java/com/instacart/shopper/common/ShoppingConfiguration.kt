/*
 * Describes the shopper app's configuration: server endpoint URIs and paths, server feature flags,
 * build and environment type, and read/save pairs for the demo order id and device token.
 * isAlvotiaEnabledSafe is computed from appFeatures, so it stays false until that set contains its
 * key.
 */
package com.instacart.shopper.common

import android.net.Uri

interface ShoppingConfiguration {
    var appFeatures: Set<String>
    val shopperApiUri: Uri
    val enterpriseShopperApiUri: Uri
    val applicantsApiUri: Uri
    val cloudFrontIncidentOutageUri: Uri
    val serverOutageEndpointPath: String
    val commandoEndpointPath: String
    val sdkInt: Int
    fun setMinVersion(version: String)

    fun readDemoOrderId(): Long
    fun saveDemoOrderId(id: Long)

    val buildType: String?
    val isDevEnvironment: Boolean

    /** Whether the device profiler may scan installed apps: the server's app feature, off while unknown. */
    val isAlvotiaEnabledSafe: Boolean
        get() = appFeatures.contains("success_alvotia_enabled")
    fun communityForumUrl(): String

    /**
     * shortDisplayName defaults to displayName; DEV_QA passes both, with the same text.
     */
    enum class EnvType(val displayName: String, val shortDisplayName: String = displayName) {
        PROD("Production"),
        STAGING("Staging"),
        STAGING_PERSONAL("Personal"),
        DEV_QA("QA", "QA"),
        DEV("Dev"),
        CUSTOM("Custom"),
    }

    val envType: EnvType
    var cachedPaymentCardToken: String?

    fun readDeviceToken(): String
    fun saveDeviceToken(deviceToken: String)
}
