package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.digital.scale.quantity.DigitalScaleQuantityVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scoped graph for the digital scale quantity screen, holding the ids supplied when the component
 * is created.
 */
class `DaggerISAppComponent$DigitalScaleQuantityComponent_e8952debImpl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  val batchId: Long?,
  val deliveryId: Long?,
  val orderItemId: Long?
) {
  val digitalScaleQuantityVMProvider: SwitchingProvider<DigitalScaleQuantityVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Creates a new transitioner on each call. Activity, batchId and config must be non-null or
   * NullPointerException is thrown. The screen may be null and is wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val optional = ISOptional(screen)
    // This batchId comes from the module, not from the constructor argument of the same name.
    val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method")
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  class SwitchingProvider<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val digitalScaleQuantityComponent_e8952debImpl: `DaggerISAppComponent$DigitalScaleQuantityComponent_e8952debImpl`
  ) : Provider<T> {
    override fun `get`(): T {
      // deliveryId and orderItemId must both be set; a null in either throws NullPointerException
      // when the view model is requested, not when the component is created.
      val `_result`: T = DigitalScaleQuantityVM(iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          digitalScaleQuantityComponent_e8952debImpl.deliveryId!!, digitalScaleQuantityComponent_e8952debImpl.orderItemId!!, iSAppComponentImpl.itemValidatorImpl(),
          digitalScaleQuantityComponent_e8952debImpl.omegaStateTransitioner(), iSAppComponentImpl.validationRouletteImpl()) as T
      return `_result`
    }
  }
}
