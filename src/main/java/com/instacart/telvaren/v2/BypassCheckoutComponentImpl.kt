package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.checkout.BypassCheckoutApiImpl
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.bypass.BypassCheckoutTransformerImpl
import com.instacart.shopper.checkout.bypass.BypassCheckoutVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Subcomponent for the bypass checkout screen. Its single provider builds a new BypassCheckoutVM,
 * with its own transitioner, on every get().
 */
class `DaggerISAppComponent$BypassCheckoutComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  @JvmField
  val bypassCheckoutVMProvider: SwitchingProvider<BypassCheckoutVM> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val bypassCheckoutComponentImpl: `DaggerISAppComponent$BypassCheckoutComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // batchId is read from the same module property twice, here and for the transitioner, so the
      // VM and its transitioner receive the same id.
      val batchId: BatchId = Preconditions.checkNotNull(
          bypassCheckoutComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val impl: BypassCheckoutApiImpl = iSAppComponentImpl.bypassCheckoutApiImpl()
      val impl1: CheckoutAnalyticsImpl = iSAppComponentImpl.checkoutAnalyticsImpl()
      val omegaStateTransitionerModule = bypassCheckoutComponentImpl.omegaStateTransitionerModule
      // The transitioner is built inline. A null activity, batchId or config throws
      // NullPointerException, while a null screen is allowed and wrapped in ISOptional.
      val activity: ComponentActivity = Preconditions.checkNotNull(
          omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId1: BatchId = Preconditions.checkNotNull(
          omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
          omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      // Throws ClassCastException if factoryProvider7 yields something other than an
      // OmegaStateHelper.Factory.
      val factory = bypassCheckoutComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId1, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      val impl2 = BypassCheckoutTransformerImpl()
      // Argument order must follow the BypassCheckoutVM constructor: batch id, batch repo,
      // checkout api, analytics, transitioner, transformer.
      return BypassCheckoutVM(batchId, api, impl, impl1, transitioner, impl2) as T
    }
  }
}
