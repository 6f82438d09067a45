package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.images.fullscreen.FullscreenImageViewerTransformerImpl
import com.instacart.shopper.images.fullscreen.FullscreenImageViewerVM

import dagger.internal.Provider

class `DaggerISAppComponent$FullscreenImageViewerComponent_00c15605Impl$SwitchingProvider`<T>(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) : Provider<T> {
  /**
   * Each get() creates a new view model and transformer; analytics comes from the app-wide
   * provider and is cast to AnalyticsApi.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T = FullscreenImageViewerVM(FullscreenImageViewerTransformerImpl(),
      iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
}
