package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.scan.DeliveryBagScanTransformer
import com.instacart.shopper.delivery.scan.DeliveryItemScanTransformer
import com.instacart.shopper.delivery.scan.DeliveryPackageScanTransformer
import com.instacart.shopper.delivery.scan.DeliveryScanRouletteImpl
import com.instacart.shopper.delivery.scan.DeliveryScanVM
import com.instacart.shopper.delivery.scan.analytics.DeliveryScanAnalyticsHandlerImpl
import com.instacart.shopper.delivery.scan.barcode.BagScanHandler
import com.instacart.shopper.delivery.scan.barcode.ItemScanHandler
import com.instacart.shopper.delivery.scan.internal.BagPackageScanHelper
import com.instacart.shopper.delivery.scan.updatebag.UpdateBagHandler
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * batchId is not stored here but read from the Omega module on every build. A null batchId
 * therefore makes each build throw NullPointerException.
 */
class `DaggerISAppComponent$DeliveryScanComponent_849137ebImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long
) {

  @JvmField val deliveryScanVMProvider: SwitchingProvider<*>

  init {
    // The provider keeps this component, and its fields are read at get() time.
    deliveryScanVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)
  }

  /**
   * Returns a new helper on every call. The bag and package transformers each get a separate
   * helper, and each helper gets its own analytics handler.
   */
  fun bagPackageScanHelper(): BagPackageScanHelper = BagPackageScanHelper(
          batchId = Preconditions.checkNotNull(
              omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          deliveryId = deliveryId,
          res = iSAppComponentImpl.resources(),
          currencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get(),
          analyticsHandler = deliveryScanAnalyticsHandlerImpl())

  /**
   * Makes a new instance on every call, so one scan view model holds several handlers. All of them
   * carry the same deliveryId and batchId.
   */
  fun deliveryScanAnalyticsHandlerImpl(): DeliveryScanAnalyticsHandlerImpl {
    // A null batchId throws here, before the handler is constructed.
    val batchId = Preconditions.checkNotNull(
        omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method")
    return DeliveryScanAnalyticsHandlerImpl(
        deliveryId = deliveryId,
        analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get(),
        batchId = batchId
    )
  }

  class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField val deliveryScanComponent_849137ebImpl: `DaggerISAppComponent$DeliveryScanComponent_849137ebImpl`
  ) : Provider<T> {

    /**
     * Each call builds a complete DeliveryScanVM, and get() always returns that type whatever T
     * is. Activity and config must be non-null, while screen may be absent through ISOptional.
     */
    override operator fun get(): T {
      // Bag updates go through UpdateBagHandler, which also gets the true-time clock and the job
      // queue alongside the delivery API.
      return DeliveryScanVM(
        batchId = Preconditions.checkNotNull(
          deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
        deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
        batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get(),
        deliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get(),
        transitioner = OmegaStateTransitioner(
            viewModelProvider = OmegaStateTransitionerViewModelProvider(
                activity = Preconditions.checkNotNull(
                    deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.activity,
                    "Cannot return null from a non-@Nullable @Provides method"),
                screen = ISOptional(deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.screen),
                batchId = Preconditions.checkNotNull(
                    deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.batchId,
                    "Cannot return null from a non-@Nullable @Provides method"),
                config = Preconditions.checkNotNull(
                    deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.config,
                    "Cannot return null from a non-@Nullable @Provides method"),
                factory = iSAppComponentImpl.factoryProvider7.get())),
        itemTransformer = DeliveryItemScanTransformer(
            batchId = Preconditions.checkNotNull(
                deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
            res = iSAppComponentImpl.resources(),
            currencyUtil= iSAppComponentImpl.currencyUtilImplProvider.get(),
            analyticsHandler =  deliveryScanComponent_849137ebImpl.deliveryScanAnalyticsHandlerImpl()),
        bagPackageTransformer = DeliveryBagScanTransformer(deliveryScanComponent_849137ebImpl.bagPackageScanHelper()),
        btsPackageTransformer = DeliveryPackageScanTransformer(deliveryScanComponent_849137ebImpl.bagPackageScanHelper()),
        itemScanHandler = ItemScanHandler(
            batchId = Preconditions.checkNotNull(
                deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
            deliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get(),
            analytics = deliveryScanComponent_849137ebImpl.deliveryScanAnalyticsHandlerImpl(),
            rouletteClient = DeliveryScanRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get())
        ),
        bagScanHandler = BagScanHandler(
            deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
            analytics = deliveryScanComponent_849137ebImpl.deliveryScanAnalyticsHandlerImpl(),
            updateBagHandler = UpdateBagHandler(
                deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
                deliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get(),
                trueTime = iSAppComponentImpl.iSTrueTimeImpl(),
                jobQueue = iSAppComponentImpl.jobQueueDelegateProvider.get()
            )
        ),
        driverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get(),
        analyticsHandler = deliveryScanComponent_849137ebImpl.deliveryScanAnalyticsHandlerImpl()
      ) as T
    }
  }
}
