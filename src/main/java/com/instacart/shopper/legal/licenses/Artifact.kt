package com.instacart.shopper.legal.licenses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Artifact(
    @Json(name = "groupId") val groupId: String,
    @Json(name = "artifactId") val artifactId: String,
    @Json(name = "version") val version: String,
    @Json(name = "name") val name: String?,
    @Json(name = "spdxLicenses") val licenses: List<License>?,
    @Json(name = "unknownLicenses") val unknownLicenses: List<License>?
) {
    /**
     * Only url is required here; identifier and name may be null.
     */
    @JsonClass(generateAdapter = true)
    data class License(
        @Json(name = "identifier") val identifier: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "url") val url: String
    )
}
