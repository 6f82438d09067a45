package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.batch.locationcheck.ISBatchLocationCheckVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scoped to one batch: batchId and latLng are fixed when this is constructed, and every view model
 * built from it receives the same values. latLng may be null and is passed on as is.
 */
class BatchLocationCheckComponent_e7db1228Impl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val batchId: Long,
    val latLng: LatLng?,
) {
  /**
   * A single provider with no id, because this component builds only one view model type.
   */
  val iSBatchLocationCheckVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this)

  class SwitchingProvider<T : Any>(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val batchLocationCheckComponent_e7db1228Impl: BatchLocationCheckComponent_e7db1228Impl,
  ) : Provider<T> {
    // Two batch ids are in play: the component's batchId goes to the view model, while the
    // transitioner takes the module's batchId. The module's activity, batchId and config must be
    // non-null, or checkNotNull throws NullPointerException with the message shown. screen may be
    // null and is wrapped in ISOptional.
    override fun get(): T = ISBatchLocationCheckVM(batchId =
        batchLocationCheckComponent_e7db1228Impl.batchId, lastLatLng =
        batchLocationCheckComponent_e7db1228Impl.latLng, batchApi =
        iSAppComponentImpl.iSBatchRepoApiImplProvider.get(), locationApi =
        iSAppComponentImpl.modernLocationApiInterfaceProvider.get(), iSAnalyticsApi =
        iSAppComponentImpl.iSAnalyticsApiImplProvider.get(), iSAnalyticsDataBuilderFactory =
        ISAnalyticsDataBuilderFactoryImpl(), omegaStateTransitioner = OmegaStateTransitioner(omegaStateTransitionerViewModelProvider =
        OmegaStateTransitionerViewModelProvider(activity =
        Preconditions.checkNotNull(batchLocationCheckComponent_e7db1228Impl.omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method"), screen =
        ISOptional(obj =
        batchLocationCheckComponent_e7db1228Impl.omegaStateTransitionerModule.screen
        ), batchId =
        Preconditions.checkNotNull(batchLocationCheckComponent_e7db1228Impl.omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"), config =
        Preconditions.checkNotNull(batchLocationCheckComponent_e7db1228Impl.omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method"), factory =
        batchLocationCheckComponent_e7db1228Impl.iSAppComponentImpl.factoryProvider7.get()
        )
    )) as T
  }
}
