package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.shopping.list.BatchValidationLoggingRouletteImpl
import com.instacart.shopper.shopping.list.ShoppingListOrderItemChangeValidator

class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$OrderItemChangeValidatorFactory`(
  @JvmField val switchingProvider: `DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<*>
) : ShoppingListOrderItemChangeValidator.Factory {
  /**
   * id and deliveries come from the caller. Resources and both repos are read from the app
   * component on each call. A new BatchValidationLoggingRouletteImpl wraps the shared roulette
   * client every time.
   */
  override fun create(
    id: Long,
    deliveries: OmegaMetaWithDeliveries
  ): ShoppingListOrderItemChangeValidator =
      ShoppingListOrderItemChangeValidator(switchingProvider.iSAppComponentImpl.resources(), id, deliveries,
      switchingProvider.iSAppComponentImpl.inStorePickingOrderItemRepoImplProvider.get() as InStorePickingOrderItemRepo,
      switchingProvider.iSAppComponentImpl.communicationRepoImplProvider.get(),
      BatchValidationLoggingRouletteImpl(
          switchingProvider.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient))
}
