package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.connect_orders.ConnectOrdersApiImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemFlowEligibilityCheckerImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl
import com.instacart.shopper.shopping.list.ItemChangeHeaderProviderImpl
import com.instacart.shopper.shopping.list.ShoppingListColumnManager
import com.instacart.shopper.shopping.list.ShoppingListItemsApi
import com.instacart.shopper.shopping.list.ShoppingListItemsApiImpl
import com.instacart.shopper.shopping.list.ShoppingListTransformer

/**
 * Builds a new ShoppingListItemsApiImpl per call, with nothing cached between calls.
 */
class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$ShoppingListItemsApiFactory`(
  @JvmField val switchingProvider: `DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<*>
) : ShoppingListItemsApi.Factory {
  /**
   * Both caller arguments go first. ConnectOrdersApiImpl, ShoppingListTransformer,
   * ShoppingListColumnManager and IdsTransformerImpl are new on every build. The order-items repo
   * is fetched only for the column manager. The casts throw if those bindings change type.
   */
  override fun build(transitioner: OmegaStateTransitioner, function: (Any?) -> Unit):
      ShoppingListItemsApiImpl = ShoppingListItemsApiImpl(transitioner, function,
      switchingProvider.iSAppComponentImpl.context(),
      switchingProvider.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
      ConnectOrdersApiImpl(switchingProvider.iSAppComponentImpl.batchSettingsDaoImpl()),
      switchingProvider.iSAppComponentImpl.offlineModeImpl(),
      switchingProvider.iSAppComponentImpl.barcodeImageEncoderWrapperProvider.get(),
      switchingProvider.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
      switchingProvider.iSAppComponentImpl.translationRepoImpl(), ItemChangeHeaderProviderImpl(),
      ItemFlowEligibilityCheckerImpl(),
      switchingProvider.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
      ShoppingListTransformer(switchingProvider.iSAppComponentImpl.iSTrueTimeImpl()), ShoppingListColumnManager(
      OrderItemStatusApiImpl(),
      switchingProvider.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi),
      IdsTransformerImpl())
}
