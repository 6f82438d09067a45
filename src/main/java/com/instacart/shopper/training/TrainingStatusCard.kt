/*
 * Describes one training status card and lets it pass between Android components as a Parcelable.
 * Every property has a default, and the JSON adapter substitutes these defaults for fields the
 * JSON omits.
 */
package com.instacart.shopper.training

import android.os.Parcelable

import com.instacart.shopper.moshi.adapter.DefaultIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@DefaultIfNull
@JsonClass(generateAdapter = true)
@Parcelize
data class TrainingStatusCard(

    @Json(name = "status")
    val status: TrainingStatus? = null,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "description")
    val description: String = "",

    @Json(name = "image_url")
    val imageUrl: String? = null,

    @Json(name = "url")
    val url: String = "",

    @Json(name = "disabled")
    val disabled: Boolean = false,

    @Json(name = "is_edit")
    val isEdit: Boolean = false,

    ) : Parcelable
