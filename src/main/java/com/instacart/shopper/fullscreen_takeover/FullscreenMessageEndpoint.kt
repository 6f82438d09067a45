/*
 * Declares the Retrofit HTTP calls behind fullscreen messages. They are a takeover check, an info
 * message fetched by the type in its URL path, and an analytics post whose map becomes the request
 * body.
 */
package com.instacart.shopper.fullscreen_takeover

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FullscreenMessageEndpoint {

  @GET("/fullscreen_takeover")
  fun checkFullscreenTakeover(): Single<ISResultData<FullscreenTakeoverResponse>>

  @GET("/info_message/{message_type}")
  fun getInfoMessageResponse(
    @Path("message_type") messageType: String?
  ): Single<ISResultData<FullscreenInfoMessageResponse>>

  @POST("/fullscreen_takeover/event")
  fun postAnalyticsEvent(@Body params: Map<String, String>): Completable
}
