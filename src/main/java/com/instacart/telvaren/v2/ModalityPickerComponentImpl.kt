package com.instacart.telvaren.v2

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.LinkActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.SheetActionTransformer
import com.instacart.shopper.onboarding.vehicle.modality.ModalityPickerActivity
import com.instacart.shopper.onboarding.vehicle.modality.ModalityPickerRepoImpl
import com.instacart.shopper.onboarding.vehicle.modality.ModalityPickerVM
import com.instacart.shopper.onboarding.vehicle.modality.impl.databinding.ActivityModalityPickerBinding
import dagger.internal.Provider
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionServiceApi

public class `DaggerISAppComponent$ModalityPickerComponentImpl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  binding: ActivityModalityPickerBinding,
  activity: ModalityPickerActivity,
) {
  /**
   * This is the only provider here, and every get() builds a new ModalityPickerVM.
   */
  public val modalityPickerVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(this)

  public class SwitchingProvider<T : Any>(
    public val modalityPickerComponentImpl: `DaggerISAppComponent$ModalityPickerComponentImpl`,
  ) : Provider<T> {
    // The RPC client and analytics API are looked up on each call, so each view model gets its own
    // repo, its own service stub with an empty options map, and action transformers for link,
    // sheet and onboarding only.
    public override fun `get`(): T  = ModalityPickerVM(
           ModalityPickerRepoImpl(
               modalityPickerComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(VehicleModalitySelectionServiceApi::class.java,
                   mapOf()),
               ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
           ),
           ProtoActionTransformers(ImmutableSet.of(
                 LinkActionTransformer(),
                 SheetActionTransformer(),
                 OnboardingActionTransformer()
               ),
               modalityPickerComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
           ),
           IdsTransformerImpl()
        ) as T
  }
}
