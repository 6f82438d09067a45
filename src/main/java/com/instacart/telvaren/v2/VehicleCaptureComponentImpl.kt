package com.instacart.telvaren.v2

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.LinkActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.SheetActionTransformer
import com.instacart.shopper.vehicle.capture.VehicleCaptureActivity
import com.instacart.shopper.vehicle.capture.VehicleCaptureVM
import com.instacart.shopper.vehicle.capture.impl.databinding.ActivityVehicleCaptureBinding
import com.instacart.shopper.vehicle.capture.utility.VehicleCaptureRepoImpl
import dagger.internal.Provider
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleCaptureServiceApi
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSubmissionServiceApi

class `DaggerISAppComponent$VehicleCaptureComponentImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    binding: ActivityVehicleCaptureBinding,
    activity: VehicleCaptureActivity
) {
  /**
   * This provider does not cache, so each get() builds a new VehicleCaptureVM along with new RPC
   * services.
   */
  @JvmField val vehicleCaptureVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

  class SwitchingProvider<T>(
    @JvmField val vehicleCaptureComponentImpl: `DaggerISAppComponent$VehicleCaptureComponentImpl`
  )  : Provider<T> {
    // The repo and the submit path each get their own RPC service, created with an empty map.
    // ImmutableSet keeps insertion order, so the transformers are seen as Link, Sheet, then
    // Onboarding. The analytics cast fails if the provider yields another type.
    @Suppress("UNCHECKED_CAST") override fun get(): T {
      return VehicleCaptureVM(repo = VehicleCaptureRepoImpl(_service = vehicleCaptureComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(VehicleCaptureServiceApi::class.java, emptyMap()),
            ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), submitService = vehicleCaptureComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(VehicleSubmissionServiceApi::class.java, emptyMap()),
            actionTransformer = ProtoActionTransformers(ImmutableSet.of(LinkActionTransformer(),
            SheetActionTransformer(), OnboardingActionTransformer()),
            vehicleCaptureComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()) as T
    }
  }
}
