package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * LMD pickup instructions model.
 */
@JsonClass(generateAdapter = true)
data class ISLmdPickupInstructions(
  @Json(name = "image_url") val imageUrl: String? = null,
  @Json(name = "overview_instructions") val overViewInstructions: String? = null,
  @Json(name = "detail_instructions") val detailInstructions: List<String>? = null,
  @Json(name = "additional_instructions") val additionalInstructions: List<ISAdditionalInstructions>? = null,
) : Serializable
