/*
 * Models the app feature and configuration payload, decoded by a Moshi-generated adapter that
 * pairs each snake_case JSON key with a Kotlin property and nests the country, privacy and live
 * agent chat types.
 */
package com.instacart.shopper.data.account

import com.instacart.shopper.data.driver.ISCountry
import com.instacart.shopper.data.driver.PrivacyChoicePicker
import com.instacart.shopper.data.driver.PrivacyChoices
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a missing key yields an empty list or null; only isGdprCountry
 * is a non-null Boolean, and it carries the FalseIfNull qualifier.
 */
@JsonClass(generateAdapter = true)
data class ISAppFeatures(
  @Json(name = "app_features") val appFeatures: List<String> = emptyList(),
  @Json(name = "min_android") val minVersion: String? = null,
  @Json(name = "android_fraud_packages") val fraudPackages: List<String> = emptyList(),
  @Json(name = "android_fraud_app_names") val fraudAppNames: List<String> = emptyList(),
  @Json(name = "countries") val countries: List<ISCountry> = emptyList(),
  @Json(name = "privacy_choices_url") val privacyChoicesUrl: String? = null,
  @Json(name = "logged_out_privacy_choices") val loggedOutPrivacyChoices: PrivacyChoices? = null,
  @Json(name = "privacy_choice_picker") val privacyChoicePicker: PrivacyChoicePicker? = null,
  @Json(name = "live_agent_chat") val liveAgentChat: LiveAgentChat? = null,
  @Json(name = "no_carebot_native_header") val liveAgentNoNativeHeader: Boolean? = null,
  @FalseIfNull @Json(name = "is_gdpr_country") val isGdprCountry: Boolean = false
)
