package com.telvaren.onboarding.ui.checklist

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * JSON model class for ChecklistAction.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ChecklistAction(
    @Json(name = "type") val type: String? = null,
    @Json(name = "step_name") val stepName: String? = null,
    @Json(name = "url") val url: String? = null
) : Parcelable
