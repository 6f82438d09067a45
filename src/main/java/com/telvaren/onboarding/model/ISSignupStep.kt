/*
 * Signup step model mapped by Moshi codegen; type and allow_back must be non-null and the other
 * four properties are nullable, and unlike ISRoleContentData it is not Parcelable.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISSignupStep(
    @Json(name = "type") val type: String,
    @Json(name = "current_step") val currentStep: String?,
    @Json(name = "allow_back") val allowBack: Boolean,
    @Json(name = "title") val title: String?,
    @Json(name = "data") val data: ISSignupStepData?,
    @Json(name = "info_sheet_content") val infoSheetContent: InfoSheetContent?
)
