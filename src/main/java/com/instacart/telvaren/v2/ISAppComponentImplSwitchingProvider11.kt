package com.instacart.telvaren.v2

import android.view.View

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsRouletteImpl
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.`ViewBasedScreenTracking$Factory`
import com.instacart.shopper.analytics.ViewBasedScreenTrackingImpl

class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$ViewBasedScreenTrackingFactory`(
  @JvmField val switchingProvider: `DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<*>
) : `ViewBasedScreenTracking$Factory` {
  /**
   * view and lfw pass through unchanged. Each call wraps the shared roulette client in a new
   * AnalyticsRouletteImpl and reads the screen tracking observer from the app component.
   */
  override fun create(view: View, lfw: AnalyticsScreen.Lfw): ViewBasedScreenTrackingImpl =
      ViewBasedScreenTrackingImpl(view, lfw, switchingProvider.iSAppComponentImpl.screenTrackingObserver(),
      AnalyticsRouletteImpl(switchingProvider.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient))
}
