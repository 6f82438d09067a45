/*
 * Retrofit API that posts the answer; the Completable signals only success or failure.
 */
package com.instacart.shopper.french.check

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.POST

interface FrenchCheckEndpoint {

  @POST("/driver/quebec_compliance/confirm")
  fun confirm(@Body body: FrenchCheckAnswer): Completable
}
