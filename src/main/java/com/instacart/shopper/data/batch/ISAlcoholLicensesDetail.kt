/*
 * Holds one license record as a nullable type and identifier pair, read from JSON under snake_case
 * keys.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISAlcoholLicensesDetail(
    @Json(name = "license_type") val licenseType: String?,
    @Json(name = "license_identifier") val licenseIdentifier: String?
): Serializable
