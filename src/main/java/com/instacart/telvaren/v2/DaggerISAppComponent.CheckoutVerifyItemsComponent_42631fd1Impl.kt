package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.verify.items.CheckoutVerifyItemsVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Component scope for the checkout-verify screen. It keeps the module so each view model can read
 * the activity, screen, batch id and config from it.
 */
class `DaggerISAppComponent$CheckoutVerifyItemsComponent_42631fd1Impl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  /**
   * This provider is unscoped, so every get() builds a new view model with its own transitioner.
   */
  val checkoutVerifyItemsVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

  class SwitchingProvider<T : Any>(
    val checkoutVerifyItemsComponent_42631fd1Impl: `DaggerISAppComponent$CheckoutVerifyItemsComponent_42631fd1Impl`
  ) : Provider<T> {
    public override fun `get`(): T {
      val checkoutVerifyItemsComponent_42631fd1Impl = this.checkoutVerifyItemsComponent_42631fd1Impl
      val omegaStateTransitionerModule = checkoutVerifyItemsComponent_42631fd1Impl.omegaStateTransitionerModule
      val activity = omegaStateTransitionerModule.activity
      // Throws NullPointerException if the module has no activity, before any object is built.
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      // A null screen is allowed and is not checked. It reaches the view model provider as an
      // empty optional.
      val optional = ISOptional(screen)
      val batchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      // The cast requires factoryProvider7 to be bound to an OmegaStateHelper.Factory. Any other
      // type fails here with ClassCastException.
      val factory = checkoutVerifyItemsComponent_42631fd1Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      val scheduler: Scheduler = Schedulers.COMPUTATION
      Preconditions.checkNotNullFromProvides(scheduler)
      return CheckoutVerifyItemsVM(transitioner, scheduler) as T
    }
  }
}
