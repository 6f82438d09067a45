package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.item.quantify.multiscan.MultiScanInputVM
import com.instacart.shopper.picking.item.quantify.multiscan.analytics.MultiScanAnalyticsImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.scan.ISBarcode
import dagger.internal.Provider

/**
 * batchId is non-null here, unlike deliveryId and orderItemId, which must be set before get().
 */
public class `DaggerISAppComponent$MultiScanComponent_914ba7f8Impl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  public val batchId: BatchId,
  public val deliveryId: Long?,
  public val orderItemId: Long?,
  public val replacementItem: ISItem,
  public val barcode: ISBarcode,
) {
  public val multiScanInputVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this)

  public class SwitchingProvider<T : Any>(
    public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    public val multiScanComponent_914ba7f8Impl: `DaggerISAppComponent$MultiScanComponent_914ba7f8Impl`,
  ) : Provider<T> {
    // deliveryId and orderItemId are each unwrapped twice, once for the view model and once for
    // MultiScanAnalyticsImpl, so a null fails on the first use. Both receive the same values, and
    // a new analytics helper is built per view model.
    public override fun `get`(): T  = MultiScanInputVM(
           multiScanComponent_914ba7f8Impl.deliveryId!!,
           multiScanComponent_914ba7f8Impl.orderItemId!!,
           multiScanComponent_914ba7f8Impl.replacementItem,
           multiScanComponent_914ba7f8Impl.barcode,
           iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
           iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
           iSAppComponentImpl.multiScanRepoImpl(),
           MultiScanAnalyticsImpl(
                multiScanComponent_914ba7f8Impl.batchId,
                multiScanComponent_914ba7f8Impl.deliveryId!!,
                multiScanComponent_914ba7f8Impl.orderItemId!!,
                multiScanComponent_914ba7f8Impl.replacementItem,
                multiScanComponent_914ba7f8Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            ),
           iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(),
           iSAppComponentImpl.itemValidatorImpl(),
           iSAppComponentImpl.validationRouletteImpl()
        ) as T
  }
}
