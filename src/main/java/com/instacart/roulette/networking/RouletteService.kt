package com.instacart.roulette.networking

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Roulette flag service, relative to the client's base URL.
 */
interface RouletteService {

  /**
   * The tree does not record the service's path; "v1/features" is this build's choice.
   */
  @POST("v1/features")
  suspend fun features(@Body request: FeaturesRequest): FeaturesResponse
}
