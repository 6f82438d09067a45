package com.telvaren.onboarding.ui.checklist

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * JSON model class for ChecklistCard.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ChecklistCard(
    @Json(name = "status") val status: ChecklistCardStatus? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "action") val action: ChecklistAction? = null
) : Parcelable
