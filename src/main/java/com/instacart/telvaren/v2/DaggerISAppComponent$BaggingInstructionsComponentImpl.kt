package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.training.bagginginstructions.BaggingInstructionsVM
import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$BaggingInstructionsComponentImpl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  val baggingInstructionsVMProvider: SwitchingProvider<BaggingInstructionsVM>

  init {
    this.baggingInstructionsVMProvider = SwitchingProvider<BaggingInstructionsVM>(this)
  }

  /**
   * Holds only this component and reaches the parent through it.
   */
  class SwitchingProvider<T>(
    val baggingInstructionsComponentImpl: `DaggerISAppComponent$BaggingInstructionsComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // The module is read on each get(), and its nulls are only checked here. A null activity,
      // batchId or config throws NullPointerException on get(), not at construction.
      val omegaStateTransitionerModule = baggingInstructionsComponentImpl.omegaStateTransitionerModule
      val activity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen = ISOptional(omegaStateTransitionerModule.screen)
      val batchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory = baggingInstructionsComponentImpl.iSAppComponentImpl.factoryProvider7.get()
      // A new transitioner and BaggingInstructionsVM are created on every get().
      val transitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(activity, screen,
          batchId, config, factory))
      return BaggingInstructionsVM(transitioner) as T
    }
  }
}
