package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bag.dropzone.BagDropZoneVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * This component needs no session id; only the transitioner module is required.
 */
class `DaggerISAppComponent$BagDropZoneComponent_9a1d10ccImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
) {
  @JvmField
  val bagDropZoneVMProvider: SwitchingProvider<BagDropZoneVM> = SwitchingProvider(this)

  /**
   * Serves a single binding, so there is no id to switch on. Every get() builds both a new
   * transitioner and a new BagDropZoneVM.
   */
  class SwitchingProvider<T>(
    @JvmField val bagDropZoneComponent_9a1d10ccImpl: `DaggerISAppComponent$BagDropZoneComponent_9a1d10ccImpl`,
  ) : Provider<T> {
    override fun `get`(): T {
      val bagDropZoneComponent_9a1d10ccImpl = this.bagDropZoneComponent_9a1d10ccImpl
      val omegaStateTransitionerModule = bagDropZoneComponent_9a1d10ccImpl.omegaStateTransitionerModule
      // Activity, batchId and config must be non-null, or checkNotNull throws
      // NullPointerException. Only screen may be absent and is passed as ISOptional.
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      // Unchecked cast; a provider of another type throws ClassCastException here.
      val factory = bagDropZoneComponent_9a1d10ccImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      return BagDropZoneVM(transitioner) as T
    }
  }
}
