/*
 * Describes one form field by key, label and type; all three are non-null, so its JSON adapter
 * requires each one.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormField(
    @Json(name = "key")
    val key: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "type")
    val type: FieldType
)
