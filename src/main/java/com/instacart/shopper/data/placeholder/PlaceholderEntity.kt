/*
 * Parcelable JSON model of a placeholder: a required key plus three optional type fields, one for
 * each placeholder family. Each type defaults to null, so any JSON or constructor call that leaves
 * it out keeps it null.
 */
package com.instacart.shopper.data.placeholder

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlaceholderEntity(
        @Json(name = "key") val key: String,
        @Json(name = "partial_replacement_placeholder_type") val partialReplacementPlaceholderType: PartialReplacementPlaceholderType? = null,
        @Json(name = "preference_chat_template_placeholder_type")val preferenceChatTemplatePlaceholderType: PreferenceChatTemplatePlaceholderType? = null,
        @Json(name = "multi_scan_placeholder_type")val multiScanPlaceholderType: MultiScanPlaceholderType? = null
) : Parcelable
