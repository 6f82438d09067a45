package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.checkout.bypass.eligibility.check.BypassEligibilityCheckVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.validations.`ValidatePickedItemUseCaseImpl$execute$1`

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Subcomponent for the bypass eligibility check screen, bound to one OmegaStateTransitionerModule.
 */
class `DaggerISAppComponent$BypassEligibilityCheckComponent_097f6d1dImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  @JvmField
  val bypassEligibilityCheckVMProvider:
      SwitchingProvider<BypassEligibilityCheckVM> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val bypassEligibilityCheckComponent_097f6d1dImpl: `DaggerISAppComponent$BypassEligibilityCheckComponent_097f6d1dImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // The transitioner is built inline on every get(). Activity, batchId and config must be
      // non-null, or NullPointerException is thrown; screen may be null.
      val omegaStateTransitionerModule = bypassEligibilityCheckComponent_097f6d1dImpl.omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(
          omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(
          omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
          omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = bypassEligibilityCheckComponent_097f6d1dImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      // The app-wide roulette client is wrapped in the picked-item validation handed to the VM.
      // The cast throws ClassCastException if the provider yields another type.
      val client = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
      val validation = `ValidatePickedItemUseCaseImpl$execute$1`(client)
      return BypassEligibilityCheckVM(transitioner, validation) as T
    }
  }
}
