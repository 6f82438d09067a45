package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRepoImpl
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRouletteImpl
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scoped graph for the digital scale hub screen; the three ids are fixed at construction and
 * shared by every view model this component builds.
 */
class `DaggerISAppComponent$DigitalScaleHubComponent_1ed3e0e2Impl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  val deliveryId: Long?,
  val orderItemId: Long?,
  val quantity: Int?
) {
  /**
   * Each get() on this provider builds a fresh DigitalScaleHubVM; nothing is cached here.
   */
  val digitalScaleHubVMProvider: SwitchingProvider<DigitalScaleHubVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Builds a new transitioner on every call. A null activity, batchId or config throws
   * NullPointerException before any object is created, while a null screen is allowed.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    // The screen may be absent, so it is wrapped instead of checked.
    val optional = ISOptional(screen)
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
    val digitalScaleHubComponent_1ed3e0e2Impl: `DaggerISAppComponent$DigitalScaleHubComponent_1ed3e0e2Impl`
  ) : Provider<T> {
    override fun `get`(): T {
      // deliveryId, orderItemId and quantity are passed through as nullable, so a null id does not
      // fail here. The repo and roulette wrappers are new instances on each call.
      val `_result`: T = DigitalScaleHubVM(digitalScaleHubComponent_1ed3e0e2Impl.deliveryId, digitalScaleHubComponent_1ed3e0e2Impl.orderItemId, digitalScaleHubComponent_1ed3e0e2Impl.quantity,
          iSAppComponentImpl.itemValidatorImpl(), iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi, iSAppComponentImpl.resources(), digitalScaleHubComponent_1ed3e0e2Impl.omegaStateTransitioner(), DigitalScaleHubRepoImpl(digitalScaleHubComponent_1ed3e0e2Impl.iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get()), DigitalScaleHubRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient), iSAppComponentImpl.validationRouletteImpl()) as T
      return `_result`
    }
  }
}
