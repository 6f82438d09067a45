package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseFactory
import com.instacart.shopper.picking.forcemark.core.ForcemarkSourceDeterminerImpl
import com.instacart.shopper.picking.forcemark.core.ProductVerificationEligibilityImpl
import com.instacart.shopper.picking.item.scan.FinishForceMarkUseCase
import com.instacart.shopper.picking.item.scan.ItemScanActivityVM
import com.instacart.shopper.picking.item.scan.ItemScanAnalyticsImpl
import com.instacart.shopper.picking.item.scan.ItemScanRouletteImpl
import com.instacart.shopper.picking.item.scan.ItemScanTransformer
import com.instacart.shopper.picking.item.scan.MultiScanItemMatchUseCase
import com.instacart.shopper.picking.item.scan.ScannerAnalyticsUseCaseImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.scan.BarcodeNormalizationAnalyticsImpl
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Per-screen scope for item scanning: holds the ids and flow values for one scan session and
 * reaches app-wide bindings through iSAppComponentImpl.
 */
class `DaggerISAppComponent$ItemScanComponent_aa11f5d2Impl` {
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`

  /**
   * Supplies the activity, screen, batchId and config for omegaStateTransitioner(); its batchId is
   * read separately from the batchId field below.
   */
  val omegaStateTransitionerModule: OmegaStateTransitionerModule

  val batchId: Long

  val deliveryId: Long

  val orderItemId: Long

  val action: String

  val itemPickingType: ItemPickingType

  val flowType: FlowType

  val flowSource: FlowSource

  val itemScanActivityVMProvider: SwitchingProvider<Any>

  val networkConnectivityBannerVMProvider: SwitchingProvider<Any>

  constructor(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    omegaStateTransitionerModule: OmegaStateTransitionerModule,
    batchId: Long,
    deliveryId: Long,
    orderItemId: Long,
    action: String,
    itemPickingType: ItemPickingType,
    flowType: FlowType,
    flowSource: FlowSource,
  ) {
    this.iSAppComponentImpl = iSAppComponentImpl
    this.omegaStateTransitionerModule = omegaStateTransitionerModule
    this.batchId = batchId
    this.deliveryId = deliveryId
    this.orderItemId = orderItemId
    this.action = action
    this.itemPickingType = itemPickingType
    this.flowType = flowType
    this.flowSource = flowSource
    // Ids 0 and 1 must match the branches in SwitchingProvider.get(). They are assigned last, so
    // every field is set before any get() can run.
    this.itemScanActivityVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this, 0)
    this.networkConnectivityBannerVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this, 1)
  }

  /**
   * Not cached: each call builds a new use case, so ItemScanActivityVM and its
   * FinishForceMarkUseCase each hold a separate instance.
   */
  fun multiScanItemMatchUseCase(): MultiScanItemMatchUseCase =
      MultiScanItemMatchUseCase(batchId, deliveryId, orderItemId, flowSource, flowType,
      iSAppComponentImpl.multiScanRepoImpl(), iSAppComponentImpl.multiScanFlowRepoImpl(),
      iSAppComponentImpl.lastItemScannedRepoImplProvider.get(),
      iSAppComponentImpl.clientMonitoringApiProvider.get())

  /**
   * Builds a new transitioner per call, so the two view models never share one. A null activity,
   * batchId or config throws NullPointerException with the given message; only screen may be null,
   * wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner =
      OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
      Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method"),
      ISOptional(omegaStateTransitionerModule.screen),
      Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
      Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method"),
      iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

  /**
   * Dispatches on id to build one binding. It keeps no instance, so every get() returns a fresh
   * view model.
   */
  class SwitchingProvider<T : Any> : Provider<T> {
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`

    val itemScanComponent_aa11f5d2Impl: `DaggerISAppComponent$ItemScanComponent_aa11f5d2Impl`

    val id: Int

    constructor(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        itemScanComponent_aa11f5d2Impl: `DaggerISAppComponent$ItemScanComponent_aa11f5d2Impl`, id: Int) {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.itemScanComponent_aa11f5d2Impl = itemScanComponent_aa11f5d2Impl
      this.id = id
    }

    // id 0 builds the ItemScanActivityVM, id 1 the NetworkConnectivityBannerVM
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = when (id) {
      // The view model's batchId comes from omegaStateTransitionerModule and must be non-null,
      // while ScannerAnalyticsUseCaseImpl and multiScanItemMatchUseCase() use this component's
      // batchId field. Each `as` cast throws ClassCastException if the app-level provider returns
      // another type.
      0 -> ItemScanActivityVM(iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          iSAppComponentImpl.searchItemRepoImpl(),
          iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
          itemScanComponent_aa11f5d2Impl.omegaStateTransitioner(),
          Preconditions.checkNotNull(itemScanComponent_aa11f5d2Impl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          itemScanComponent_aa11f5d2Impl.deliveryId, itemScanComponent_aa11f5d2Impl.orderItemId,
          itemScanComponent_aa11f5d2Impl.action, itemScanComponent_aa11f5d2Impl.flowType,
          itemScanComponent_aa11f5d2Impl.itemPickingType, DigitalScaleApiImpl(),
          Preconditions.checkNotNullFromProvides(Schedulers.computation()),
          ItemScanAnalyticsImpl(
              itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.clientMonitoringApiProvider.get()),
          iSAppComponentImpl.currencyUtilImplProvider.get(), iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(),
          BarcodeNormalizationAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          ItemScanRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
          iSAppComponentImpl.productVerificationInteractionImplProvider.get(), ItemScanTransformer(),
          iSAppComponentImpl.factoryProvider16.get() as ForceMarkNavigationUseCaseFactory,
          iSAppComponentImpl.lastItemScannedRepoImplProvider.get(),
          ProductVerificationEligibilityImpl(), ForcemarkSourceDeterminerImpl(),
          iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
          iSAppComponentImpl.sourcedImagesNextActionUseCaseImplProvider.get(),
          itemScanComponent_aa11f5d2Impl.multiScanItemMatchUseCase(),
          FinishForceMarkUseCase(itemScanComponent_aa11f5d2Impl.flowType,
          ItemScanRouletteImpl(
              itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
          itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.lastItemScannedRepoImplProvider.get(),
          itemScanComponent_aa11f5d2Impl.multiScanItemMatchUseCase(),
          itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.pickedItemRepoImplProvider.get(),
          itemScanComponent_aa11f5d2Impl.itemPickingType),
          itemScanComponent_aa11f5d2Impl.flowSource, iSAppComponentImpl.clientMonitoringApiProvider.get(),
          iSAppComponentImpl.pickedItemRepoImplProvider.get(), ScannerAnalyticsUseCaseImpl(itemScanComponent_aa11f5d2Impl.batchId,
          itemScanComponent_aa11f5d2Impl.deliveryId, itemScanComponent_aa11f5d2Impl.orderItemId,
          itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi))
          as T
      // Also takes batchId from omegaStateTransitionerModule, so a null there fails both view
      // models in the same way.
      1 -> NetworkConnectivityBannerVM(
          Preconditions.checkNotNull(itemScanComponent_aa11f5d2Impl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          iSAppComponentImpl.connectivityObserverImpl(),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          itemScanComponent_aa11f5d2Impl.omegaStateTransitioner(),
          CopyToClipboardImpl(itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi) as T
      else -> throw AssertionError(id)
    }
  }
}
