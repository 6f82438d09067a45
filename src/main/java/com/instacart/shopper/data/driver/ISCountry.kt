/*
 * Describes a country as received in JSON. Its id, currency, ISO 3166 codes and name are required
 * constructor arguments, while the placeholders, validation patterns, links and flags are
 * optional. The object can be passed between Android components as a Parcelable, and the nested
 * FeatureFlags is Parcelable too, so it travels with it.
 */
package com.instacart.shopper.data.driver

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * When feature_flags is omitted, a fresh FeatureFlags() is used, so both its switches read true.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ISCountry(
    @Json(name = "id") val id: Long,
    @Json(name = "active") val active: Boolean? = true,
    @Json(name = "currency") val currencyCode: String,
    @Json(name = "name") val name: String,
    @Json(name = "alpha_2") val iso3166alpha2: String,
    @Json(name = "alpha_3") val iso3166alpha3: String,
    @Json(name = "flag") val flag: String? = null,
    @Json(name = "calling_code") val callingCode: Long? = null,
    @Json(name = "address1_placeholder") val address1Placeholder: String? = null,
    @Json(name = "address2_placeholder") val address2Placeholder: String? = null,
    @Json(name = "city_placeholder") val cityPlaceholder: String? = null,
    @Json(name = "state_placeholder") val statePlaceholder: String? = null,
    @Json(name = "phone_validation_regex") val phoneValidationRegex: String? = null,
    @Json(name = "postal_code_placeholder") val postalCodePlaceholder: String? = null,
    @Json(name = "postal_code_validation_regex") val postalCodeValidationRegex: String? = null,
    @Json(name = "postal_code_validation_message") val postalCodeValidationMessage: String? = null,
    @Json(name = "privacy_policy_url") val privacyPolicyUrl: String? = null,
    @Json(name = "shopper_terms_url") val shopperTermsUrl: String? = null,
    @Json(name = "feature_flags") val featureFlags: FeatureFlags = FeatureFlags()
) : Parcelable
