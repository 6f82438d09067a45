package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.bagging.BagAmountEntryVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$BaggingComponentImpl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  /**
   * Not wrapped in SingleCheck, so each get() returns a new BagAmountEntryVM.
   */
  val bagAmountEntryVMProvider: SwitchingProvider<BagAmountEntryVM>

  init {
    this.bagAmountEntryVMProvider = SwitchingProvider<BagAmountEntryVM>(iSAppComponentImpl, this)
  }

  /**
   * Builds a new transitioner on every call. It throws NullPointerException with the quoted
   * message if activity, batchId or config is null. A null screen is allowed and becomes an empty
   * ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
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

  class SwitchingProvider<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val baggingComponentImpl: `DaggerISAppComponent$BaggingComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // batchId is checked before the transitioner is built. A null batchId therefore fails at
      // get() time, not when the component is created.
      return BagAmountEntryVM(
          Preconditions.checkNotNull(baggingComponentImpl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
          iSAppComponentImpl.checkoutAnalyticsImpl(),
          baggingComponentImpl.omegaStateTransitioner(),
          iSAppComponentImpl.updateBagCountApiImplProvider.get(),
          iSAppComponentImpl.checkoutRouletteImpl()) as T
    }
  }
}
