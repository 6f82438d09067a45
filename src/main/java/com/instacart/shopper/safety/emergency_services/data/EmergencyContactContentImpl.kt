/*
 * Implements EmergencyContactContent by mapping snake_case JSON keys onto its properties, so it
 * can be parsed directly from a response.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi uses EmergencyContactContentImplJsonAdapter, which rejects a missing
 * or null value for every field except terms.
 */
@JsonClass(generateAdapter = true)
data class EmergencyContactContentImpl(
    @Json(name = "header_title")
    override val headerTitle: String,
    @Json(name = "header_description")
    override val headerDescription: String,
    @Json(name = "powered_by")
    override val poweredBy: String,
    @Json(name = "terms")
    override val terms: String?,
    @Json(name = "initiate_call_button_title")
    override val initiateCallButtonTitle: String
) : EmergencyContactContent
