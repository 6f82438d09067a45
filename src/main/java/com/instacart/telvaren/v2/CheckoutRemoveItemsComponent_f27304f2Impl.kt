package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import com.instacart.shopper.checkout.remove.items.CheckoutRemoveItemsVM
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
 * Holds the app component and the module that supplies the activity, screen, batch id and config
 * for the remove-items view model.
 */
class `DaggerISAppComponent$CheckoutRemoveItemsComponent_f27304f2Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  @JvmField val checkoutRemoveItemsVMProvider: SwitchingProvider<CheckoutRemoveItemsVM> =
      SwitchingProvider(this)

  /**
   * Every get() builds a new CheckoutRemoveItemsVM and transitioner chain; nothing here caches the
   * result.
   */
  class SwitchingProvider<T>(
    @JvmField val checkoutRemoveItemsComponent_f27304f2Impl: `DaggerISAppComponent$CheckoutRemoveItemsComponent_f27304f2Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = checkoutRemoveItemsComponent_f27304f2Impl
      val module: OmegaStateTransitionerModule = component.omegaStateTransitionerModule
      // activity, batchId and config must be non-null on the module, or get() throws
      // NullPointerException with this message.
      val activity: ComponentActivity = Preconditions.checkNotNull(module.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      // screen is the only module value allowed to be null.
      val screen: OmegaState.Screen? = module.screen
      val batchId: BatchId = Preconditions.checkNotNull(module.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory: OmegaStateHelper.Factory =
          component.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory

      // screen is wrapped in ISOptional, so a null screen is passed on instead of rejected.
      return CheckoutRemoveItemsVM(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
          activity, ISOptional(screen), batchId, config, factory)))
      as T
      }
    }
  }
