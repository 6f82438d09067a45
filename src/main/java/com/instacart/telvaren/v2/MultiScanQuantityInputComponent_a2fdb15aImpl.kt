package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.item.quantify.multiscan.MultiScanDigitalScaleInputVM
import com.instacart.shopper.picking.item.quantify.multiscan.analytics.MultiScanAnalyticsImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.scan.ISBarcode
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId never reaches the view model directly; only MultiScanAnalyticsImpl reads it.
 */
class `DaggerISAppComponent$MultiScanQuantityInputComponent_a2fdb15aImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
  @JvmField val orderItemId: Long?,
  @JvmField val replacementItem: ISItem?,
  @JvmField val barcode: ISBarcode?,
) {
  @JvmField val multiScanDigitalScaleInputVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val multiScanQuantityInputComponent_a2fdb15aImpl: `DaggerISAppComponent$MultiScanQuantityInputComponent_a2fdb15aImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // orderItemId is read twice and must be non-null. batchId and deliveryId feed only the
      // analytics object, but a null in either still stops the view model from being built.
      // replacementItem and barcode may be null.
      return MultiScanDigitalScaleInputVM(
          multiScanQuantityInputComponent_a2fdb15aImpl.orderItemId!!,
          multiScanQuantityInputComponent_a2fdb15aImpl.replacementItem,
          multiScanQuantityInputComponent_a2fdb15aImpl.barcode,
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mmultiScanRepoImpl`(iSAppComponentImpl),
          MultiScanAnalyticsImpl(Preconditions.checkNotNull(
              multiScanQuantityInputComponent_a2fdb15aImpl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
              multiScanQuantityInputComponent_a2fdb15aImpl.deliveryId!!,
              multiScanQuantityInputComponent_a2fdb15aImpl.orderItemId!!,
              multiScanQuantityInputComponent_a2fdb15aImpl.replacementItem,
              multiScanQuantityInputComponent_a2fdb15aImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          iSAppComponentImpl.itemValidatorImpl(),
          iSAppComponentImpl.validationRouletteImpl()) as T
    }
  }
}
