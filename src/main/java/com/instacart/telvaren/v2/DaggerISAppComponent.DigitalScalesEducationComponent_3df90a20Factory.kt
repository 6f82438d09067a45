package com.instacart.telvaren.v2

import com.stripe.android.link.analytics.LinkAnalyticsHelper
import com.stripe.android.link.analytics.LinkEventsReporter
import com.stripe.android.link.injection.LinkAnalyticsComponent

import dagger.internal.Provider

class `DaggerISAppComponent$DigitalScalesEducationComponent_3df90a20Factory` : LinkAnalyticsComponent {
  /**
   * Must hold a Provider that yields a LinkEventsReporter before getLinkAnalyticsHelper is called.
   */
  var iSAppComponentImpl: Any? = null

  /**
   * The casts fail if the field is still null or holds another type.
   */
  override fun getLinkAnalyticsHelper(): LinkAnalyticsHelper =
      LinkAnalyticsHelper((iSAppComponentImpl as Provider<*>).get() as LinkEventsReporter)
}
