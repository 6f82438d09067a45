package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.returns.CacheHelper
import com.instacart.shopper.returns.analytics.ReturnsAnalyticsImpl
import com.instacart.shopper.returns.instructions.ReturnsInstructionsRouletteImpl
import com.instacart.shopper.returns.instructions.ReturnsInstructionsTransformer
import com.instacart.shopper.returns.instructions.ReturnsInstructionsVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Only the module values, the context and app-level providers reach the VM; no item or id state is
 * bound here.
 */
class `DaggerISAppComponent$InstructionsComponentImpl`(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule) {
  val returnsInstructionsVMProvider: SwitchingProvider<ReturnsInstructionsVM> =
      SwitchingProvider<ReturnsInstructionsVM>(iSAppComponentImpl, this)

  class SwitchingProvider<T>(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val instructionsComponentImpl: `DaggerISAppComponent$InstructionsComponentImpl`) : Provider<T> {
    override fun get(): T {
      // batchId is null-checked twice, once as a VM argument and once for the transitioner, so a
      // null batchId throws before any VM exists. activity and config must also be non-null, while
      // screen may be null. Each call builds a new VM and transitioner, and two separate
      // ReturnsInstructionsRouletteImpl instances: one inside the transformer, one passed
      // directly.
      return ReturnsInstructionsVM(iSAppComponentImpl.context(), Preconditions.checkNotNull(instructionsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(instructionsComponentImpl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(instructionsComponentImpl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(instructionsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(instructionsComponentImpl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), (instructionsComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))),
              ReturnsInstructionsTransformer(IdsTransformerImpl(), ReturnsInstructionsRouletteImpl(instructionsComponentImpl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)),
              this.iSAppComponentImpl.returnsRepoImplProvider.get(), this.iSAppComponentImpl.cacheHelperProvider.get() as CacheHelper,
              ReturnsAnalyticsImpl(this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              ReturnsInstructionsRouletteImpl(this.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)) as T
    }
  }
}
