package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.returns.to.hub.ReturnToHubVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Keeps only the parent and the transitioner module, because the view model needs nothing else.
 */
class `DaggerISAppComponent$ReturnToHubComponent_b240cf43Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
) {
  /**
   * Not cached, so every get() returns a distinct ReturnToHubVM.
   */
  @JvmField val returnToHubVMProvider: SwitchingProvider<Any> =
      `DaggerISAppComponent$ReturnToHubComponent_b240cf43Impl`.SwitchingProvider<Any>(this)

  class SwitchingProvider<T : Any>(
    @JvmField val returnToHubComponent_b240cf43Impl: `DaggerISAppComponent$ReturnToHubComponent_b240cf43Impl`,
  ) : Provider<T> {
    override fun `get`(): T {
      // Each view model gets its own transitioner. A null activity, batchId or config throws
      // NullPointerException with the provides message. A null screen is allowed and is wrapped in
      // ISOptional.
      return ReturnToHubVM(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(returnToHubComponent_b240cf43Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          ISOptional<OmegaState.Screen>(returnToHubComponent_b240cf43Impl.omegaStateTransitionerModule.screen),
          Preconditions.checkNotNull(returnToHubComponent_b240cf43Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          Preconditions.checkNotNull(returnToHubComponent_b240cf43Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
          returnToHubComponent_b240cf43Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))) as
          T
    }
  }
}
