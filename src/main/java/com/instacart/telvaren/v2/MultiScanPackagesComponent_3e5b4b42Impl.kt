package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.item.quantify.multiscan.MultiScanPackagesVM
import com.instacart.shopper.picking.item.quantify.multiscan.analytics.MultiScanAnalyticsImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.scan.ISBarcode
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Per-screen arguments for the multi-scan packages screen. The nullable fields are not checked
 * here; a missing value fails only when a provider or method reads it.
 */
class `DaggerISAppComponent$MultiScanPackagesComponent_3e5b4b42Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?,
    @JvmField val replacementItem: ISItem?,
    @JvmField val replacementQuantity: Double?,
    @JvmField val barcode: ISBarcode?,
    @JvmField val via: ISOrderItem.OrderItemSetVia?,
) {

  /**
   * Nothing caches the result, so every get() on this provider builds a new view model.
   */
  @JvmField val multiScanPackagesVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Throws if batchId, deliveryId or orderItemId is null. replacementItem may stay null. Each call
   * creates a separate analytics instance.
   */
  fun multiScanAnalyticsImpl(): MultiScanAnalyticsImpl =
      MultiScanAnalyticsImpl(Preconditions.checkNotNull(
      omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), deliveryId!!,
      orderItemId!!, replacementItem, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)

  /**
   * The module's activity, batchId and config must be non-null, or checkNotNull throws with the
   * message shown. screen may be null and is wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(
      OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(
      omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
      ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
      "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config,
      "Cannot return null from a non-@Nullable @Provides method"), iSAppComponentImpl.factoryProvider7.get() as
      OmegaStateHelper.Factory))

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val multiScanPackagesComponent_3e5b4b42Impl: `DaggerISAppComponent$MultiScanPackagesComponent_3e5b4b42Impl`,
  ) : Provider<T> {
    override fun get(): T {
      // The cast to T holds only when T is MultiScanPackagesVM or a supertype, such as the Any?
      // used above. It fails on a null batchId, deliveryId, orderItemId or replacementQuantity.
      // via and barcode may be null.
      return MultiScanPackagesVM(
          Preconditions.checkNotNull(multiScanPackagesComponent_3e5b4b42Impl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
          multiScanPackagesComponent_3e5b4b42Impl.deliveryId!!, multiScanPackagesComponent_3e5b4b42Impl.orderItemId!!,
          multiScanPackagesComponent_3e5b4b42Impl.replacementItem,
          multiScanPackagesComponent_3e5b4b42Impl.replacementQuantity!!, multiScanPackagesComponent_3e5b4b42Impl.via,
          multiScanPackagesComponent_3e5b4b42Impl.barcode,
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mmultiScanRepoImpl`(iSAppComponentImpl),
          multiScanPackagesComponent_3e5b4b42Impl.multiScanAnalyticsImpl(),
          iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(), iSAppComponentImpl.itemValidatorImpl(),
          DigitalScaleApiImpl(), multiScanPackagesComponent_3e5b4b42Impl.omegaStateTransitioner(),
          iSAppComponentImpl.validationRouletteImpl()) as T
    }
  }
}
