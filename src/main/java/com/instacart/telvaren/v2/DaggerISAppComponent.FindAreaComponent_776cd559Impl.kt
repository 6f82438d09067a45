package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.find.area.FindAreaTransformer
import com.instacart.shopper.find.area.FindAreaVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$FindAreaComponent_776cd559Impl`(
  @JvmField
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField
  val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  /**
   * Not cached: each get() builds a new FindAreaVM, transitioner and transitioner view model
   * provider.
   */
  @JvmField
  val findAreaVMProvider: SwitchingProvider<FindAreaVM> = SwitchingProvider(this)

  class SwitchingProvider<T>(
    @JvmField
    val findAreaComponent_776cd559Impl: `DaggerISAppComponent$FindAreaComponent_776cd559Impl`
  ) : Provider<T> {
    // The module's activity, batchId and config must be non-null, or Preconditions.checkNotNull
    // throws. screen may be null and is wrapped in ISOptional.
    override fun `get`(): T = FindAreaVM(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(findAreaComponent_776cd559Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional(findAreaComponent_776cd559Impl.omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull(findAreaComponent_776cd559Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(findAreaComponent_776cd559Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
            findAreaComponent_776cd559Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
        FindAreaTransformer()) as T
  }
}
