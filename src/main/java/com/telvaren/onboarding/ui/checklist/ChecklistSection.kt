/*
 * A parcelable checklist section with an optional title and footer and a list of cards, read from
 * JSON by Moshi.
 */
package com.telvaren.onboarding.ui.checklist

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChecklistSection(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "cards")
    val cards: List<ChecklistCard> = listOf(),
    @Json(name = "footer")
    val footer: String? = null,
) : Parcelable
