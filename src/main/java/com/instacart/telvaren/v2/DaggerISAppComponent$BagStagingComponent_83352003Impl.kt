package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bagscan.find_staging_area.FindStagingAreaVM
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scope for the staging-area screen. omegaScreen may be null and goes to the view model unchanged,
 * apart from the module's own screen.
 */
public class `DaggerISAppComponent$BagStagingComponent_83352003Impl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField public val omegaScreen: OmegaState.Screen?
) {
  /**
   * Holds this component rather than a built instance, so every get() creates a new view model and
   * transitioner.
   */
  @JvmField
  public val findStagingAreaVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  // Builds the staging area view model together with its omega state transitioner.
  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val bagStagingComponent_83352003Impl: `DaggerISAppComponent$BagStagingComponent_83352003Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = bagStagingComponent_83352003Impl
      val batchId: BatchId = component.omegaStateTransitionerModule.batchId
      // Throws NullPointerException with this message if the module's batchId is null, before any
      // dependency is fetched.
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val omegaScreen: OmegaState.Screen? = component.omegaScreen
      val omegaStateTransitionerModule = component.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      // Wrapping in ISOptional lets a null screen still produce a transitioner.
      val optional = ISOptional(screen)
      // batchId is read from the module again. This read feeds only the transitioner; the earlier
      // one goes to the view model.
      val batchId1: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      val componentAppImpl = component.iSAppComponentImpl
      // Fails with ClassCastException if factoryProvider7 yields anything but an
      // OmegaStateHelper.Factory.
      val factory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId1, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val api1 = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val api2: ClientMonitoringApi = componentAppImpl.clientMonitoringApiProvider.get()
      val impl = BagScanAnalyticsImpl(api1, api2)
      // Unchecked cast: callers must ask for a T that FindStagingAreaVM satisfies, or the failure
      // surfaces at their use site.
      return FindStagingAreaVM(batchId, omegaScreen, transitioner, api, impl) as T
    }
  }
}
