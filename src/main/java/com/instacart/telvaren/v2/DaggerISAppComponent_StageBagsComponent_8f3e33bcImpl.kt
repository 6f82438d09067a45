package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.automate.staging.BagCollectionScanHandlerImpl
import com.instacart.shopper.automate.staging.StageBagsVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.scan.ScanApi
import com.squareup.moshi.Moshi

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Stage-bags subcomponent. Its OmegaStateTransitionerModule supplies the activity, screen, batch
 * and config for each StageBagsVM.
 */
class `DaggerISAppComponent$StageBagsComponent_8f3e33bcImpl` constructor(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  /**
   * The parent passed here is the same one this component holds, so both paths used in get() reach
   * one parent.
   */
  @JvmField val stageBagsVMProvider: SwitchingProvider<StageBagsVM> = SwitchingProvider(iSAppComponentImpl,
      this)

  class SwitchingProvider<T> constructor(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val stageBagsComponent_8f3e33bcImpl: `DaggerISAppComponent$StageBagsComponent_8f3e33bcImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val api: ScanApi = iSAppComponentImpl.zebraScanApiProvider.get()
      val impl = BagCollectionScanHandlerImpl(iSAppComponentImpl.providesMoshiProvider.get() as Moshi)
      val omegaStateTransitionerModule = stageBagsComponent_8f3e33bcImpl.omegaStateTransitionerModule
      // activity, batchId and config must be set on the module before get(). A null throws
      // NullPointerException with this message.
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      // screen may be null. It is wrapped in ISOptional so that its absence is passed on
      // explicitly.
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory = stageBagsComponent_8f3e33bcImpl.iSAppComponentImpl.factoryProvider7.get() as
          OmegaStateHelper.Factory
      val transitioner = OmegaStateTransitioner(
          OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory))
      // No caching, so every call builds a new transitioner and view model.
      return StageBagsVM(api, impl, transitioner) as T
    }
  }
}
