/*
 * Adapts the endpoint to the repository interface by unwrapping each response's data field and
 * passing analytics posts straight through.
 */
package com.instacart.shopper.fullscreen_takeover

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class FullscreenMessageRepoApiImpl (
  private val fullscreenMessageEndpoint: FullscreenMessageEndpoint
) : FullscreenMessageRepoApi{

  override fun checkFullscreenTakeover(): Single<FullscreenTakeoverResponse> {
    // Here and in getIntroMessageResponse, a null data field makes map throw NullPointerException,
    // so the Single fails instead of emitting. The view model turns that failure into an error
    // result.
    return fullscreenMessageEndpoint.checkFullscreenTakeover()
      .map { it.data!! }
  }

  override fun getIntroMessageResponse(messageType: String?): Single<FullscreenInfoMessageResponse> {
    return fullscreenMessageEndpoint.getInfoMessageResponse(messageType).map { it.data!! }
  }

  override fun postAnalyticsEvent(eventMap: Map<String, String>): Completable {
    return fullscreenMessageEndpoint.postAnalyticsEvent(eventMap)
  }

}
