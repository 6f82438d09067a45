package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.training.checklist.TrainingChecklistTranslatorImpl
import com.instacart.shopper.training.checklist.TrainingChecklistVM
import dagger.internal.Provider
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleServiceApi
import org.bouncycastle.util.Pack

/**
 * Stores type, params and evidenceStrategy from creation, so every view model built through this
 * component receives the same three values.
 */
class `DaggerISAppComponent$TrainingChecklistComponent_be0dcf45Impl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val type: String,
    @JvmField val params: Map<String, String?>,
    @JvmField val evidenceStrategy: Pack?
) {
  @JvmField val trainingChecklistVMProvider: SwitchingProvider<Any> =
      SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val trainingChecklistComponent_be0dcf45Impl: `DaggerISAppComponent$TrainingChecklistComponent_be0dcf45Impl`
  )  : Provider<T> {
    // Each call builds a new TrainingChecklistVM with a new translator and RPC service. Only
    // analytics comes from the app component's provider. The cast to T is unchecked, so callers
    // must expect TrainingChecklistVM.
    @Suppress("UNCHECKED_CAST") override fun get(): T {
      return TrainingChecklistVM(
          type = trainingChecklistComponent_be0dcf45Impl.type,
          params = trainingChecklistComponent_be0dcf45Impl.params,
          evidenceStrategy = trainingChecklistComponent_be0dcf45Impl.evidenceStrategy,
          ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
          translator = TrainingChecklistTranslatorImpl(),
          analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          bigBulkyToggleApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(PostBigBulkyToggleServiceApi::class.java, emptyMap())) as T
    }
  }
}
