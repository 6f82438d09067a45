package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.training.status.TrainingStatusTranslatorImpl
import com.instacart.shopper.training.status.TrainingStatusType
import com.instacart.shopper.training.status.TrainingStatusVM
import dagger.internal.Provider

/**
 * trainingStatusType is fixed per component, so every view model this component builds gets the
 * same type.
 */
class `DaggerISAppComponent$TrainingStatusComponent_79e8c3b4Impl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val trainingStatusType: TrainingStatusType
) {
  @JvmField val trainingStatusVMProvider: SwitchingProvider<Any> =
      SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val trainingStatusComponent_79e8c3b4Impl: `DaggerISAppComponent$TrainingStatusComponent_79e8c3b4Impl`
  )  : Provider<T> {
    // No caching: each get() returns a new TrainingStatusVM with its own translator. The endpoint
    // is fetched from the app component on every call.
    @Suppress("UNCHECKED_CAST") override fun get(): T {
      return TrainingStatusVM(
          endpoint = iSAppComponentImpl.trainingEndpoint(),
          translator = TrainingStatusTranslatorImpl(),
          analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          type = trainingStatusComponent_79e8c3b4Impl.trainingStatusType) as T
    }
  }
}
