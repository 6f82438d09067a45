package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.bag.staging.locations.BagStagingLocationsTransformerImpl
import com.instacart.shopper.bag.staging.locations.BagStagingLocationsVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bagstaging.BagStagingAnalyticsImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId is nullable here, but get() requires it to be set.
 */
public class `DaggerISAppComponent$BagStagingLocationsComponent_f2f7dfe8Impl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField public val deliveryId: Long?
) {
  @JvmField
  public val bagStagingLocationsVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  // Builds the bag staging locations view model together with its omega state transitioner.
  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val bagStagingLocationsComponent_f2f7dfe8Impl: `DaggerISAppComponent$BagStagingLocationsComponent_f2f7dfe8Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = bagStagingLocationsComponent_f2f7dfe8Impl
      // Throws NullPointerException when deliveryId is null, before any dependency is fetched. So
      // this provider works only for components created with a delivery id.
      val longValue: Long = component.deliveryId!!
      // A new transformer is made on each get() rather than taken from the app component.
      val impl = BagStagingLocationsTransformerImpl()
      val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val omegaStateTransitionerModule = component.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      // This batchId feeds only the transitioner; a second read below goes to the view model.
      val batchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      // Fails with ClassCastException if factoryProvider7 yields anything but an
      // OmegaStateHelper.Factory.
      val factory = component.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      val batchId1: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
      val impl1: BagStagingAnalyticsImpl = iSAppComponentImpl.bagStagingAnalyticsImpl()
      // Unchecked cast: callers must request a T that BagStagingLocationsVM satisfies. The
      // delivery id is passed first, the batch id fifth.
      return BagStagingLocationsVM(longValue, impl, api, transitioner, batchId1, impl1) as T
    }
  }
}
