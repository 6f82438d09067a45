/*
 * Carries an app version, a wallet account id and a device id, and all three are required strings
 * with no defaults.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISTokenizeRequest(
    @Json(name = "provisioning_app_version") val pushProvisioningAppVersion: String,
    @Json(name = "wallet_account_id") val walletAccountId: String,
    @Json(name = "device_id") val stableHardwareId: String
)
