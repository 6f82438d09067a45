/*
 * Parcelable checklist content with a required main section and nullable learn and optional
 * sections, keyed in JSON by the companion constants.
 */
package com.telvaren.onboarding.ui.checklist

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChecklistContent(
    @Json(name = MAIN)
    val main: ChecklistSection,
    @Json(name = LEARN)
    val learn: ChecklistSection?,
    @Json(name = OPTIONAL)
    val optional: ChecklistSection?,
) : Parcelable {
    /**
     * Key names shared by the JSON annotations.
     */
    companion object {
        const val MAIN = "main"
        const val LEARN = "learn"
        const val OPTIONAL = "optional"
    }
}
