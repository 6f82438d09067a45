package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.moveitem.MoveItemActivity
import com.instacart.shopper.delivery.moveitem.MoveItemData
import com.instacart.shopper.delivery.moveitem.MoveItemVM
import dagger.internal.Provider

public class `DaggerISAppComponent$MoveItemComponent_70d7e5ebImpl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  moveItemActivity: MoveItemActivity,
  public val moveItemDataList: List<MoveItemData>,
  public val currentDeliveryId: Long?,
) {
  /**
   * The app component is passed in directly because this class does not store it.
   */
  public val moveItemVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this)

  public class SwitchingProvider<T : Any>(
    public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    public val moveItemComponent_70d7e5ebImpl: `DaggerISAppComponent$MoveItemComponent_70d7e5ebImpl`,
  ) : Provider<T> {
    // currentDeliveryId must be set before get() runs, or the !! throws NullPointerException
    // before any view model is built.
    public override fun `get`(): T  = MoveItemVM(
           moveItemComponent_70d7e5ebImpl.currentDeliveryId!!,
           moveItemComponent_70d7e5ebImpl.moveItemDataList,
           iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        ) as T
  }
}
