package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.checkout.BypassCheckoutApiImpl
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.bypass.scan_code.ScanCodeVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.lfw.`LfwGoOnlineRepoImpl$withLockSingle$1`
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Per-screen component that pairs the app component with one OmegaStateTransitionerModule; every
 * ScanCodeVM it builds reads batch, screen and config from that module.
 */
class `DaggerISAppComponent$ScanCodeComponentImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    ) {
  /**
   * Not wrapped in SingleCheck, so each get() builds a new ScanCodeVM together with a new
   * transitioner.
   */
  @JvmField
  val scanCodeVMProvider: SwitchingProvider<ScanCodeVM> =
      SwitchingProvider<ScanCodeVM>(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val scanCodeComponentImpl: `DaggerISAppComponent$ScanCodeComponentImpl`,
  ) : Provider<T> {
    override fun `get`(): T {
      val scanCodeComponentImpl = this.scanCodeComponentImpl
      val batchId: BatchId = scanCodeComponentImpl.omegaStateTransitionerModule.batchId
      // A null batchId stops construction here with NullPointerException carrying this message,
      // before any other dependency is fetched.
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val iSAppComponentImpl = this.iSAppComponentImpl
      val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val bypassCheckoutApi: BypassCheckoutApiImpl =
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mbypassCheckoutApiImpl`(iSAppComponentImpl)
      val checkoutAnalytics: CheckoutAnalyticsImpl =
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mcheckoutAnalyticsImpl`(iSAppComponentImpl)
      val omegaStateTransitionerModule = scanCodeComponentImpl.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen = omegaStateTransitionerModule.screen
      // Unlike activity, batchId and config, screen is wrapped without a null check.
      val screenOptional = ISOptional(screen)
      // This is the same module field as batchId above, so the VM and its transitioner always see
      // one batch.
      val transitionerBatchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(transitionerBatchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      val helperFactory =
          scanCodeComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity,
          screenOptional, transitionerBatchId, config, helperFactory)
      val transitioner = OmegaStateTransitioner(viewModelProvider)
      val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
      val withLockSingle = `LfwGoOnlineRepoImpl$withLockSingle$1`(rouletteClient)
      // The shared RxJava computation pool; checkNotNullFromProvides applies the same null rule as
      // the checks above.
      val scheduler: Scheduler = Schedulers.computation()
      Preconditions.checkNotNullFromProvides(scheduler)
      // The cast is unchecked; the provider only ever builds a ScanCodeVM, so a caller expecting
      // another T fails with ClassCastException at its own use site.
      return ScanCodeVM(batchId, batchRepoApi, bypassCheckoutApi, checkoutAnalytics, transitioner,
          withLockSingle, scheduler) as T
    }
  }
}
