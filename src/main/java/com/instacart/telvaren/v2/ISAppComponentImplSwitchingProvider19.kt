package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.automate.item.scan.`AutomateItemScanLifecycleObserver$Factory`
import com.instacart.shopper.automate.item.scan.AutomateItemScanLifecycleObserverImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OrderItemId
import com.instacart.shopper.picking.utils.ItemMarkFoundController

class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$AutomateItemScanObserverFactory`(
  @JvmField val switchingProvider: `DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<*>
) : `AutomateItemScanLifecycleObserver$Factory` {
  /**
   * The activity, batch id, order item id and transitioner come from the caller, in that order.
   * The mark-found controller factory and factoryProvider12's value are read from the app
   * component on each create.
   */
  override fun create(
    activity: ComponentActivity,
    batchId: BatchId,
    orderItemId: OrderItemId,
    transitioner: OmegaStateTransitioner
  ): AutomateItemScanLifecycleObserverImpl = AutomateItemScanLifecycleObserverImpl(activity, batchId,
      orderItemId, transitioner,
      switchingProvider.iSAppComponentImpl.factoryImplProvider.get() as ItemMarkFoundController.Factory,
      switchingProvider.iSAppComponentImpl.factoryProvider12.get())
}
