package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.returns.analytics.ReturnsAnalyticsImpl
import com.instacart.shopper.returns.get_help.ReturnsGetHelpTransformer
import com.instacart.shopper.returns.get_help.ReturnsGetHelpVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Per-screen component. Its module supplies the batch id, activity, screen and config that the
 * state transitioner needs.
 */
class `DaggerISAppComponent$ReturnsGetHelpComponent_8679f74dImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {

  @JvmField
  val returnsGetHelpVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val returnsGetHelpComponent_8679f74dImpl: `DaggerISAppComponent$ReturnsGetHelpComponent_8679f74dImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val returnsGetHelpComponent_8679f74dImpl = this.returnsGetHelpComponent_8679f74dImpl
      val batchId: BatchId = returnsGetHelpComponent_8679f74dImpl.omegaStateTransitionerModule.batchId
      // Throws NullPointerException if the module has no batch id, before the transformer or
      // transitioner is built.
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val transformer = ReturnsGetHelpTransformer()
      val omegaStateTransitionerModule = returnsGetHelpComponent_8679f74dImpl.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      // Screen may be null. Wrapping it lets the view-model provider receive an empty optional
      // instead of a bare null.
      val optional = ISOptional(screen)
      // The module's batchId is read a second time instead of reusing the value above. The VM and
      // the transitioner see the same id only if both reads return the same value.
      val batchId1: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      // factoryProvider7 is not typed as OmegaStateHelper.Factory, so its result is cast. A
      // different binding fails here with ClassCastException.
      val factory = returnsGetHelpComponent_8679f74dImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity,
          optional, batchId1, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      val api = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val impl = ReturnsAnalyticsImpl(api)
      // batchId is the first read, checked before any other module value, so a missing id stops
      // construction before the activity is touched.
      return ReturnsGetHelpVM(batchId, transformer, transitioner, impl) as T
    }
  }
}
