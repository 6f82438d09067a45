package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroProtoImpl
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroTransformer
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.PrepareBagsOverviewScreenDetailsServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Every view model input comes from omegaStateTransitionerModule. batchId, activity and config
 * must be non-null there, or get() throws.
 */
public class `DaggerISAppComponent$BagPreparationIntroComponent_306d81d0Impl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
) {
  /**
   * Storing this during construction works because SwitchingProvider only keeps the reference
   * until get() runs.
   */
  @JvmField
  public val bagPreparationIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
      this)

  public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField public val bagPreparationIntroComponent_306d81d0Impl: `DaggerISAppComponent$BagPreparationIntroComponent_306d81d0Impl`,
  ) : Provider<T> {
    // Builds a new view model with its full dependency graph on every call.
    override public fun `get`(): T {
      // The module is read when get() runs, so each view model uses the values the module holds at
      // that moment.
      val module = bagPreparationIntroComponent_306d81d0Impl.omegaStateTransitionerModule
      val iSAppComponentImpl1 = bagPreparationIntroComponent_306d81d0Impl.iSAppComponentImpl
      // Arguments are evaluated in the order written, so a null batchId fails on the first check
      // before any repository provider is called. screen alone may be null; it is wrapped in
      // ISOptional and not checked.
      return BagPreparationIntroVM(
        batchId =  Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method"),
        batchRepo =  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
        driverRepo =  iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
        iSOmegaStateTransitioner =  OmegaStateTransitioner(
          OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional(module.screen),
            Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method"),
            iSAppComponentImpl1.factoryProvider7.get() as OmegaStateHelper.Factory)),
        analyticsApi =  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
        bagPreparationTransformer = BagPreparationIntroTransformer(
          bagStagingNavigator = BagStagingNavigatorImpl(),
          idsTransformer = IdsTransformerImpl()),
        bagPreparationProto = BagPreparationIntroProtoImpl(
          io = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), 
          detailsApi =  iSAppComponentImpl1.providesShoppersRpcClientProvider.get()
            .create(PrepareBagsOverviewScreenDetailsServiceApi::class.java, emptyMap()),
          batchId =  Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          computation = Preconditions.checkNotNullFromProvides(Schedulers.computation()))) as T
    }
  }
}
