/*
 * Workflow state and image URL of a profile photo. Keys missing from the JSON fall back to PENDING
 * and an empty URL.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISProfilePhoto(
	@Json(name = "workflow_state") val state: ProfilePhotoState = ProfilePhotoState.PENDING,
	@Json(name = "image_url") val imageUrl: String? = ""
)
