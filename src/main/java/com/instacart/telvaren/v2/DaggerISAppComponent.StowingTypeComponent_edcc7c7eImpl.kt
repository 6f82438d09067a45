package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.automate.stow.stowingtype.StowingTypeVM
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

public class `DaggerISAppComponent$StowingTypeComponent_edcc7c7eImpl`(
  @JvmField public val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  /**
   * One provider per component. Each get() builds a new transitioner and view model, and nothing
   * is cached.
   */
  @JvmField public val stowingTypeVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

  public class SwitchingProvider<T>(
    @JvmField public val stowingTypeComponent_edcc7c7eImpl: `DaggerISAppComponent$StowingTypeComponent_edcc7c7eImpl`
  ) : Provider<T> {
    override fun `get`(): T {
      val stowingTypeComponent_edcc7c7eImpl = this.stowingTypeComponent_edcc7c7eImpl
      val omegaStateTransitionerModule = stowingTypeComponent_edcc7c7eImpl.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      // activity, batchId and config must be non-null, or checkNotNull throws with this message.
      // screen may be null and is wrapped in ISOptional instead.
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      // The helper factory comes from the app-wide component, not from the module.
      val factory = stowingTypeComponent_edcc7c7eImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      return StowingTypeVM(transitioner) as T
    }
  }
}
