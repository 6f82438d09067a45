/*
 * Holds the address carried in a tokenize response and maps snake_case JSON keys to properties;
 * every property defaults to an empty string, the same value the adapter fills in for absent keys.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISTokenizeUserAddress(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "address1")
    val address1: String = "",
    @Json(name = "address2")
    val address2: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "state")
    val state: String = "",
    @Json(name = "postal_code")
    val postalCode: String = "",
    @Json(name = "country")
    val country: String = "",
    @Json(name = "phone")
    val phone: String = ""
)
