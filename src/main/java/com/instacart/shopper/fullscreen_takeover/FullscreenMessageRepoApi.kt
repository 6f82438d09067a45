/*
 * Exposes the fullscreen message calls with their payloads already unwrapped, so callers such as
 * the info message view model never see the network envelope.
 */
package com.instacart.shopper.fullscreen_takeover

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FullscreenMessageRepoApi {
  fun checkFullscreenTakeover(): Single<FullscreenTakeoverResponse>
  fun getIntroMessageResponse(messageType: String?): Single<FullscreenInfoMessageResponse>
  fun postAnalyticsEvent(eventMap: Map<String, String>): Completable
}
