/*
 * Holds the optional values sent with a signup step; every field is nullable and defaults to null,
 * so any subset may be present.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISStepPostData(
    @Json(name = "go_back")
    val goBack: Boolean? = null,
    @Json(name = "completed")
    val completed: Boolean? = null,
    @Json(name = "meets_requirements")
    val meetsRequirements: Boolean? = null,
    @Json(name = "car_available")
    val carAvailable: Boolean? = null,
    @Json(name = "role")
    val role: String? = null,
    @Json(name = "action")
    val action: String? = null,
    @Json(name = "skip")
    val skip: Boolean? = null,
    @Json(name = "provisioning_available")
    val provisioningAvailable: Boolean? = null,
    @Json(name = "selected_stores")
    val selectedStores: List<Int>? = null,
    @Json(name = "request_id")
    val requestId: String? = null,
    @Json(name = "validation_code")
    val validationCode: String? = null,
    @Json(name = "identity_verification_report_id")
    val identifyVerificationReportId: Long? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "card_id")
    val cardId: String? = null,
)
