package com.instacart.telvaren.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bagstaging.BagStagingVM
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRGeneratorFactoryImpl
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRRouletteImpl
import com.instacart.shopper.picking.bagstaging.restage.BagRestageVM
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * Holds one delivery's bag-staging graph. deliveryId may be null here, but building a BagStagingVM
 * through the factory then throws NullPointerException.
 */
class `DaggerISAppComponent$BagStagingSharedComponent_6e6707deImpl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  val deliveryId: Long?
) {
  val factoryProvider: Provider<BagStagingVM.Factory>

  val bagRestageVMProvider: SwitchingProvider<BagRestageVM>

  init {
    // SingleCheck keeps one factory instance for the life of this component. The restage provider
    // is not wrapped, so each get() builds a new BagRestageVM.
    this.factoryProvider = SingleCheck.provider(SwitchingProvider<BagStagingVM.Factory>(iSAppComponentImpl,
        this, 0))
    this.bagRestageVMProvider = SwitchingProvider<BagRestageVM>(iSAppComponentImpl, this, 1)
  }

  /**
   * Builds a new transitioner on every call. It throws NullPointerException with the quoted
   * message if activity, batchId or config is null. A null screen is allowed and is wrapped in
   * ISOptional.
   */
  private fun omegaStateTransitioner(): OmegaStateTransitioner {
    val activity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method")
    val screen = ISOptional(omegaStateTransitionerModule.screen)
    val batchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method")
    val config = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method")
    val factory = iSAppComponentImpl.factoryProvider7.get()
    return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(activity, screen, batchId,
        config, factory))
  }

  // id 0 provides the BagStagingVM factory, id 1 a BagRestageVM.
  class SwitchingProvider<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val bagStagingSharedComponent_6e6707deImpl: `DaggerISAppComponent$BagStagingSharedComponent_6e6707deImpl`,
    val id: Int
  ) : Provider<T> {
    /**
     * The cast is unchecked. If id is paired with the wrong T, the failure shows up as
     * ClassCastException where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // Any id other than 0 or 1 throws AssertionError.
      return when (id) {
        0 ->
            object : BagStagingVM.Factory {
          // Null checks on batchId and deliveryId run when create() is called, not when the
          // factory is made. A null therefore surfaces only when the view model is first built.
          override fun create(handle: SavedStateHandle): ViewModel =
              BagStagingVM(
                  Preconditions.checkNotNull(bagStagingSharedComponent_6e6707deImpl.omegaStateTransitionerModule.batchId,
                  "Cannot return null from a non-@Nullable @Provides method"),
                  bagStagingSharedComponent_6e6707deImpl.deliveryId!!,
                  iSAppComponentImpl.bagStagingAnalyticsImpl(),
                  iSAppComponentImpl.iSBatchRepoApiImplProvider.get(),
                  iSAppComponentImpl.orderDeliveryApiImplProvider.get(),
                  iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get(),
                  handle,
                  LabelQRGeneratorFactoryImpl(iSAppComponentImpl.resources(),
                  LabelQRRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get())),
                  bagStagingSharedComponent_6e6707deImpl.omegaStateTransitioner(),
                  iSAppComponentImpl.clientMonitoringRouletteImpl()
              )
        }
        1 ->
            BagRestageVM(iSAppComponentImpl.iSBatchRepoApiImplProvider.get(),
            iSAppComponentImpl.resources(),
            Preconditions.checkNotNull(bagStagingSharedComponent_6e6707deImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
            bagStagingSharedComponent_6e6707deImpl.omegaStateTransitioner(),
            ISOptional(bagStagingSharedComponent_6e6707deImpl.omegaStateTransitionerModule.screen))
        else -> throw AssertionError(id)
      } as T
    }
  }
}
