/*
 * Parcelable model read by Moshi codegen from the keys fss, iss and default_role; all three are
 * nullable but have no defaults.
 */
package com.telvaren.onboarding.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ISRoleSelectionContent(
    @Json(name = "fss") val fss: ISRoleContentData?,
    @Json(name = "iss") val iss: ISRoleContentData?,
    @Json(name = "default_role") val defaultRole: String?
) : Parcelable
