/*
 * Holds the two checklist sections for the handoff step. It is parcelable so it can travel in
 * fragment arguments, and it maps to the JSON keys learn and optional.
 */
package com.telvaren.onboarding.ui.handoff

import android.os.Parcelable
import com.telvaren.onboarding.ui.checklist.ChecklistSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HandoffContent(
    @Json(name = "learn") val learn: ChecklistSection? = null,
    @Json(name = "optional") val optional: ChecklistSection? = null
) : Parcelable
