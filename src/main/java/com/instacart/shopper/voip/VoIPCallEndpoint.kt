package com.instacart.shopper.voip

import com.instacart.shopper.network.ISResultData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface VoIPCallEndpoint {

  /**
   * Takes no parameters; Single emits one wrapped result or an error.
   */
  @GET("/partner_pick_voip_token")
  fun getVoIPToken(): Single<ISResultData<VoIPTokenResponse>>

  @JsonClass(generateAdapter = true)
  class VoIPTokenResponse(
    @Json(name = "jwt") val token: String,
  )
}
