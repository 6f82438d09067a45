package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.DigitalScalesShoppingListOrientationVM
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.OrientationRouletteImpl

import dagger.internal.Provider

/**
 * Scoped graph for the shopping list orientation screen; both ids may be null.
 */
class `DaggerISAppComponent$DigitalScalesShoppingListOrientationComponent_a283d95dImpl`(
  impl: `DaggerISAppComponent$ISAppComponentImpl`,
  val batchId: Long?,
  val orderDeliveryId: Long?
) {
  val digitalScalesShoppingListOrientationVMProvider:
      SwitchingProvider<DigitalScalesShoppingListOrientationVM> =
      SwitchingProvider(impl, this)

  class SwitchingProvider<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val digitalScalesShoppingListOrientationComponent_a283d95dImpl: `DaggerISAppComponent$DigitalScalesShoppingListOrientationComponent_a283d95dImpl`
  ) : Provider<T> {
    // Both ids go to the view model unchecked. A new OrientationRouletteImpl wraps the shared
    // roulette client on every call.
    override fun `get`(): T {
      val `_result`: T = DigitalScalesShoppingListOrientationVM(iSAppComponentImpl.iSBatchRepoApiImplProvider.get()
          as ISBatchRepoApi, digitalScalesShoppingListOrientationComponent_a283d95dImpl.batchId, digitalScalesShoppingListOrientationComponent_a283d95dImpl.orderDeliveryId,
          OrientationRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as
          RouletteClient)) as T
      return `_result`
    }
  }
}
