/*
 * Groups two JSON body types: PostData pairs a required step string with a Data payload, whose two
 * flags are false unless set.
 */
package com.instacart.shopper.marqeta.activation

import android.annotation.SuppressLint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SuppressLint("RESTUsage")
interface MarqetaStepEventEndpoint {

  @JsonClass(generateAdapter = true)
  data class PostData(@Json(name = "step") val step: String, @Json(name = "data") val data: Data)

  @JsonClass(generateAdapter = true)
  data class Data(
    @Json(name = "go_back") val goBack: Boolean = false,
    @Json(name = "completed") val completed: Boolean = false
  )
}
