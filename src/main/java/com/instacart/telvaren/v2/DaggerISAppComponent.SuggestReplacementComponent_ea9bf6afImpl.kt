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
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.suggest.replacement.SuggestReplacementVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * The three nullable values are unwrapped with !! only when the view model is built. A null here
 * fails at get(), not when the component is constructed.
 */
public class `DaggerISAppComponent$SuggestReplacementComponent_ea9bf6afImpl`(
  @JvmField public val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField public val customerWantRefund: Boolean?,
  @JvmField public val deliveryId: Long?,
  @JvmField public val orderItemId: Long?
) {
  @JvmField public val suggestReplacementVMProvider: SwitchingProvider<Any> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Builds a new transitioner on every call. Only screen may be null, and the other module values
   * are null-checked.
   */
  public fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = omegaStateTransitionerModule.activity
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val optional = ISOptional(screen)
    val batchId: BatchId = omegaStateTransitionerModule.batchId
    Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val suggestReplacementComponent_ea9bf6afImpl: `DaggerISAppComponent$SuggestReplacementComponent_ea9bf6afImpl`
  ) : Provider<T> {
    override fun `get`(): T {
      val suggestReplacementComponent_ea9bf6afImpl = this.suggestReplacementComponent_ea9bf6afImpl
      // batchId is read and checked here as well, apart from the check inside
      // omegaStateTransitioner().
      val batchId: BatchId = suggestReplacementComponent_ea9bf6afImpl.omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      // Throws NullPointerException if the component was created without this value. The same
      // holds for deliveryId and orderItemId.
      val customerWantRefund: Boolean = suggestReplacementComponent_ea9bf6afImpl.customerWantRefund!!
      val deliveryId: Long = suggestReplacementComponent_ea9bf6afImpl.deliveryId!!
      val orderItemId: Long = suggestReplacementComponent_ea9bf6afImpl.orderItemId!!
      val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
      val transitioner = suggestReplacementComponent_ea9bf6afImpl.omegaStateTransitioner()
      // The component hands its own iSAppComponentImpl to this provider, so both references point
      // to the same object.
      val analyticsApi = suggestReplacementComponent_ea9bf6afImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      // A new refund component factory is built per view model and wraps only the analytics API.
      val factory = `DaggerISAppComponent$ISItemsRefundComponentFactory`(analyticsApi)
      return SuggestReplacementVM(batchId, customerWantRefund, deliveryId, orderItemId, orderItemsRepoApi,
          transitioner, factory) as T
    }
  }
}
