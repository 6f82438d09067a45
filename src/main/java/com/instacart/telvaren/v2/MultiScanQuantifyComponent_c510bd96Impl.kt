package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyAnalyticsImpl
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyTransformer
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.scan.ISBarcode
import dagger.internal.Provider

/**
 * Here batchId is a plain constructor value rather than coming from an
 * OmegaStateTransitionerModule, and via is an Int rather than ISOrderItem.OrderItemSetVia.
 */
class `DaggerISAppComponent$MultiScanQuantifyComponent_c510bd96Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val orderItemId: Long?,
  @JvmField val batchId: Long?,
  @JvmField val deliveryId: Long?,
  @JvmField val replacementItem: ISItem?,
  @JvmField val barcode: ISBarcode?,
  @JvmField val replacementQuantity: Double?,
  @JvmField val via: Int?,
  @JvmField val prefillWeight: Double?,
) {
  /**
   * Nothing caches the result, so every get() builds a fresh MultiScanQuantifyVM.
   */
  @JvmField val multiScanQuantifyVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T> (
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val multiScanQuantifyComponent_c510bd96Impl: `DaggerISAppComponent$MultiScanQuantifyComponent_c510bd96Impl`,
  ) : Provider<T> {
      override fun get(): T {
        // batchId, orderItemId, deliveryId, replacementQuantity and via must be non-null, or !!
        // throws NullPointerException. replacementItem, prefillWeight and barcode may be null.
        // batchId is read twice: once for the view model and once for its analytics.
        return MultiScanQuantifyVM(
            multiScanQuantifyComponent_c510bd96Impl.batchId!!,
            multiScanQuantifyComponent_c510bd96Impl.orderItemId!!,
            multiScanQuantifyComponent_c510bd96Impl.deliveryId!!,
            multiScanQuantifyComponent_c510bd96Impl.replacementItem,
            multiScanQuantifyComponent_c510bd96Impl.replacementQuantity!!,
            multiScanQuantifyComponent_c510bd96Impl.via!!,
            multiScanQuantifyComponent_c510bd96Impl.prefillWeight,
            multiScanQuantifyComponent_c510bd96Impl.barcode,
            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mmultiScanRepoImpl`(iSAppComponentImpl),
            iSAppComponentImpl.itemValidatorImpl(),
            iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(),
            MultiScanQuantifyAnalyticsImpl(multiScanQuantifyComponent_c510bd96Impl.batchId!!,
                multiScanQuantifyComponent_c510bd96Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            iSAppComponentImpl.validationRouletteImpl(),
            MultiScanQuantifyTransformer()
        ) as T
      }
    }
}
