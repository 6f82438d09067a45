/*
 * Turns a fetched country list into a lookup keyed by lowercase two-letter ISO code, and works as
 * an RxJava mapping function. Null optional fields become empty strings, and a missing calling
 * code becomes 1.
 */
package com.instacart.shopper.login.utils

import com.instacart.shopper.data.driver.ISCountry
import io.reactivex.rxjava3.functions.Function

internal object CountriesToMap : Function<List<ISCountry>, Map<String, Country>>{
    override fun apply(countries: List<ISCountry>): Map<String, Country> {
        // Keys are lowercased, so "CA" becomes "ca". If two countries share a code, toMap keeps
        // the later one.
        val map = countries.map { country ->
            country.iso3166alpha2.lowercase() to Country(
                id = country.id,
                name = country.name,
                isoCode3166Alpha2 = country.iso3166alpha2,
                flag = country.flag ?: "",
                callingCode = country.callingCode ?: 1L,
                phoneValidationRegex = country.phoneValidationRegex ?: "",
                postalCodePlaceholder = country.postalCodePlaceholder ?: "",
                postalCodeValidationRegex = country.postalCodeValidationRegex ?: "",
                postalCodeValidationMessage = country.postalCodeValidationMessage ?: "",
                privacyPolicyUrl = country.privacyPolicyUrl ?: "",
                shopperTermsUrl = country.shopperTermsUrl ?: "",
                featureFlags = country.featureFlags,
            )
        }.toMap()
        // An empty input yields a single default Country under "us", so the result is never empty.
        return if (map.isNotEmpty()) {
            map
        } else {
            mapOf(
                "us" to Country(),
            )
        }
    }
}
