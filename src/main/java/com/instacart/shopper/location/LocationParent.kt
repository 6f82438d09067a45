/*
 * The component that the service resolves through ComponentHolder, supplying analytics, app
 * lifecycle, the foreground delegate, the upload manager and the roulette client.
 */
package com.instacart.shopper.location

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.AppLifecycle

interface LocationParent {
  fun analyticsApi(): AnalyticsApi
  fun appLifecycle(): AppLifecycle
  fun locationForegroundDelegate(): LocationForegroundDelegate
  fun locationUploadManager(): LocationUploadManager
  fun roulette(): LocationClientRouletteImpl
}
