package com.instacart.shopper.dao.driver

import com.instacart.shopper.data.CountryDbo
import com.instacart.shopper.data.driver.ISCountry

/** Compares both arrays element by element without short-circuiting. */
fun IntArray.elementsEqual(other: IntArray): Boolean {
    // The size check comes first and && short-circuits, so the fold only indexes arrays of equal
    // length. Two empty arrays compare equal because the fold starts at true.
    return this.size == other.size
            && (this.indices.fold(true) { acc, i -> acc and (this[i] == other[i]) })
}

/**
 * Inverse of the column order used by CountryDaoImpl.updateCountries. The currency column maps to
 * currencyCode, and alpha_2 and alpha_3 map to the ISO 3166 fields.
 */
fun CountryDbo.toCountry(): ISCountry {
    return ISCountry(
        id = id,
        active = active,
        currencyCode = currency,
        name = name,
        iso3166alpha2 = alpha_2,
        iso3166alpha3 = alpha_3,
        flag = flag,
        callingCode = calling_code,
        address1Placeholder = address1_placeholder,
        address2Placeholder = address2_placeholder,
        cityPlaceholder = city_placeholder,
        statePlaceholder = state_placeholder,
        phoneValidationRegex = phone_validation_regex,
        postalCodePlaceholder = postal_code_placeholder,
        postalCodeValidationRegex = postal_code_validation_regex,
        postalCodeValidationMessage = postal_code_validation_message,
        privacyPolicyUrl = privacy_policy_url,
        shopperTermsUrl = shopper_terms_url,
        featureFlags = feature_flags
    )
}
