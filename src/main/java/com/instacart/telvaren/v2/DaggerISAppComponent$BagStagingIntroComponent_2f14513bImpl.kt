package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bagstaging.BagStagingAnalyticsImpl
import com.instacart.shopper.picking.bagstaging.intro.BagStagingIntroVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scope for the intro screen. Unlike the staging-area scope it takes no separate screen, so only
 * the module's screen reaches the transitioner.
 */
public class `DaggerISAppComponent$BagStagingIntroComponent_2f14513bImpl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  /**
   * Holds this component rather than a built instance, so every get() creates a new view model and
   * transitioner.
   */
  @JvmField
  public val bagStagingIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  // Builds the bag staging intro view model together with its omega state transitioner.
  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val bagStagingIntroComponent_2f14513bImpl: `DaggerISAppComponent$BagStagingIntroComponent_2f14513bImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = bagStagingIntroComponent_2f14513bImpl
      val batchId: BatchId = component.omegaStateTransitionerModule.batchId
      // Throws NullPointerException if the module's batchId is null, before analytics or any
      // repository is fetched.
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val impl: BagStagingAnalyticsImpl = iSAppComponentImpl.bagStagingAnalyticsImpl()
      val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val api1 = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
      val omegaStateTransitionerModule = component.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      // Wrapping in ISOptional lets a null screen still produce a transitioner.
      val optional = ISOptional(screen)
      // batchId is read again; this copy feeds only the transitioner, while the earlier one is the
      // view model's first argument.
      val batchId1: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = component.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId1, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      // Fails with ClassCastException if the bound provider yields anything but an
      // ISOrientationCompletedRepoApi.
      val api2 = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
          ISOrientationCompletedRepoApi
      // Unchecked cast: callers must request a T that BagStagingIntroVM satisfies.
      return BagStagingIntroVM(batchId, impl, api, api1, transitioner, api2) as T
    }
  }
}
