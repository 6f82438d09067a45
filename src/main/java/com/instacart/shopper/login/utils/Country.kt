package com.instacart.shopper.login.utils

import com.instacart.shopper.data.driver.FeatureFlags

/**
 * A country the login screens offer, built from the driver's supported countries. The defaults
 * describe the United States, used when the network country is not supported.
 */
data class Country(
    val id: Long = 0,
    val name: String = "United States",
    val isoCode3166Alpha2: String = "US",
    val flag: String = "",
    val callingCode: Long = 1L,
    val phoneValidationRegex: String = "^\\+1\\d{10}$",
    val postalCodePlaceholder: String = "",
    val postalCodeValidationRegex: String = "",
    val postalCodeValidationMessage: String = "",
    val privacyPolicyUrl: String = "",
    val shopperTermsUrl: String = "",
    val featureFlags: FeatureFlags = FeatureFlags(),
) {
    /** The phone number pattern; numbers are matched in the +<calling code><digits> form. */
    val phoneRegex: Regex
        get() = phoneValidationRegex.toRegex()
}
