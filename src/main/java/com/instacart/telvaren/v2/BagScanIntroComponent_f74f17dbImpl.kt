package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bagscan.BagScanRouterImpl
import com.instacart.shopper.picking.bagscan.bag_scan_intro.BagScanIntroVM
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * omegaStateTransitionerModule must supply non-null activity, batchId and config. A null in any of
 * them throws when a transitioner is built.
 */
public class `DaggerISAppComponent$BagScanIntroComponent_f74f17dbImpl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
) {
  @JvmField
  public val bagScanIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Returns a new transitioner on every call, and nothing is cached. get() calls it twice, so the
   * router and the view model each hold a separate OmegaStateTransitioner with its own view model
   * provider.
   */
  public fun omegaStateTransitioner(): OmegaStateTransitioner {
    val module = omegaStateTransitionerModule
    // Throws NullPointerException with this message if activity is null. batchId and config below
    // are checked the same way, while screen may be null.
    val activity = Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method")
    val optional = ISOptional(module.screen)
    val batchId = Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config = Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method")
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField public val bagScanIntroComponent_f74f17dbImpl: `DaggerISAppComponent$BagScanIntroComponent_f74f17dbImpl`,
  ) : Provider<T> {
    // Builds a new view model with its full dependency graph on every call.
    override public fun `get`(): T {
      val module = bagScanIntroComponent_f74f17dbImpl.omegaStateTransitionerModule
      val iSAppComponentImpl1 = bagScanIntroComponent_f74f17dbImpl.iSAppComponentImpl
      // screen is wrapped twice, so the router and the view model get separate ISOptional objects
      // around the same value. batchId is checked first, before any provider is called.
      return BagScanIntroVM(
        batchId =  Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method"),
        batchRepo =  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
        bagScanRouter = BagScanRouterImpl(
          batchRepoApi =  iSAppComponentImpl1.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          transitioner =  bagScanIntroComponent_f74f17dbImpl.omegaStateTransitioner(),
          screen =  ISOptional(module.screen),
          router =  iSAppComponentImpl1.bagScanRouterRouletteImpl()),
        analytics = BagScanAnalyticsImpl(
          analyticsApi =  iSAppComponentImpl1.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          metricsApi =  iSAppComponentImpl1.clientMonitoringApiProvider.get()),
        resources =  iSAppComponentImpl.resources(),
        timeUtils =  iSAppComponentImpl.iSTrueTimeImpl(),
        screen =  ISOptional(module.screen),
        transitioner =  bagScanIntroComponent_f74f17dbImpl.omegaStateTransitioner(),
        tracker =  iSAppComponentImpl.totePickingRouletteImpl()) as T
    }
  }
}
