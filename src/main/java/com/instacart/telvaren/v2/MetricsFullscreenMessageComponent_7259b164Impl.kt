package com.instacart.telvaren.v2

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageActivity
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageTransformerImpl
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageVM
import dagger.internal.Provider

class `DaggerISAppComponent$MetricsFullscreenMessageComponent_7259b164Impl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    metricsFullscreenMessageActivity: MetricsFullscreenMessageActivity,
) {
  /**
   * Each get() on this provider builds a new view model; no instance is cached or shared between
   * calls.
   */
  val metricsFullscreenMessageVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

  class SwitchingProvider<T>(
    val metricsFullscreenMessageComponent_7259b164Impl:
        `DaggerISAppComponent$MetricsFullscreenMessageComponent_7259b164Impl`,
  ) : Provider<T> {
    override fun get(): T {
      // The cast to T is unchecked, so callers must request the view model type.
      return MetricsFullscreenMessageVM(
          MetricsFullscreenMessageTransformerImpl(IdsTransformerImpl()),
      ) as T
    }
  }
}
