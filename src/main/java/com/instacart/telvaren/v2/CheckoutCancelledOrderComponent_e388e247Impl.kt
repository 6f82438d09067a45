package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.cancelled.order.CheckoutCancelledOrderVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$CheckoutCancelledOrderComponent_e388e247Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  @JvmField
  val checkoutCancelledOrderVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(this)

  /**
   * Only one binding lives here, so no id is needed.
   */
  class SwitchingProvider<T>(
    @JvmField val checkoutCancelledOrderComponent_e388e247Impl:
        `DaggerISAppComponent$CheckoutCancelledOrderComponent_e388e247Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // Each get() builds a new view model with its own transitioner. It throws
      // NullPointerException if the module's activity, batchId or config is null. A null screen
      // becomes an empty ISOptional.
      return CheckoutCancelledOrderVM(
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
          Preconditions.checkNotNull(checkoutCancelledOrderComponent_e388e247Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          ISOptional<OmegaState.Screen>(checkoutCancelledOrderComponent_e388e247Impl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(checkoutCancelledOrderComponent_e388e247Impl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          Preconditions.checkNotNull(checkoutCancelledOrderComponent_e388e247Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
          checkoutCancelledOrderComponent_e388e247Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        ))
      ) as T
    }
  }
}
