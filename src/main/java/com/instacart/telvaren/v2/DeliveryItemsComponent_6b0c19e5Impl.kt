package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.orderitems.CondensedModeHelper
import com.instacart.shopper.delivery.orderitems.DeliveryItemTransformer
import com.instacart.shopper.delivery.orderitems.DeliveryItemTransformer2
import com.instacart.shopper.delivery.orderitems.DeliveryItemsProto2Impl
import com.instacart.shopper.delivery.orderitems.DeliveryItemsServiceModule
import com.instacart.shopper.delivery.orderitems.DeliveryItemsVM
import com.instacart.shopper.delivery.orderitems.GetDeliveryItemsImpl
import com.instacart.shopper.delivery.orderitems.MpiHackingRouletteImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.delivery.order_items.v1.OrderItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.order_items.v1.OrderItemsServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the per-delivery values every DeliveryItemsVM built here receives. Batch id, activity,
 * screen and config come from the Omega module and are read only when a view model is built.
 */
class `DaggerISAppComponent$DeliveryItemsComponent_6b0c19e5Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  deliveryItemsServiceModule: DeliveryItemsServiceModule,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long,
  @JvmField val customerName: String?,
  @JvmField val hasBottomBtn: Boolean,
  @JvmField val isCondensedMode: Boolean
) {
  /**
   * get() always returns a DeliveryItemsVM, whatever T is, so reading it as another type fails
   * with ClassCastException where the value is used.
   */
  @JvmField val deliveryItemsVMProvider: SwitchingProvider<*>

  init {
    // Runs after the constructor properties are set, so the provider can read them through this
    // reference.
    deliveryItemsVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)
  }

  /**
   * Builds a new transformer on every call, so the view model and its GetDeliveryItemsImpl each
   * get their own instance. The condensed flag is passed as condenseFromMPI.
   */
  fun deliveryItemTransformer(): DeliveryItemTransformer =
    DeliveryItemTransformer(
        deliveryId = deliveryId,
        condenseFromMPI =  isCondensedMode,
        res = iSAppComponentImpl.resources(),
        currencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get(),
        analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get()
    )

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val deliveryItemsComponent_6b0c19e5Impl: `DaggerISAppComponent$DeliveryItemsComponent_6b0c19e5Impl`
  ) : Provider<T> {
    // Each call builds a fresh DeliveryItemsVM and its dependencies; nothing is cached. If the
    // module's batchId, activity or config is null, checkNotNull throws NullPointerException with
    // the given message and no view model is made. The screen is wrapped in ISOptional without a
    // check, so it may be absent.
    override operator fun get(): T {
      // The same batchId is checked for the view model, GetDeliveryItemsImpl and the
      // transitioner's view model provider. RPC loading uses the IO dispatcher and Schedulers.IO,
      // while state work uses Schedulers.COMPUTATION.
      return (
      DeliveryItemsVM(batchId = Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
          .omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          deliveryId = deliveryItemsComponent_6b0c19e5Impl.deliveryId, hasBottomBtn =
          deliveryItemsComponent_6b0c19e5Impl.hasBottomBtn, isCondensedMode =
          deliveryItemsComponent_6b0c19e5Impl.isCondensedMode, getDeliveryItems =
          GetDeliveryItemsImpl(transitionerBatchId = Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
          .omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          deliveryId = deliveryItemsComponent_6b0c19e5Impl.deliveryId,
          customerName = deliveryItemsComponent_6b0c19e5Impl.customerName,
          renderContext = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
          orderItemsApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(
          OrderItemsServiceApi::class.java), deliveryApi =
          iSAppComponentImpl.orderDeliveryApiImplProvider.get(), transformer =
          deliveryItemsComponent_6b0c19e5Impl.deliveryItemTransformer(), translationRepo =
          iSAppComponentImpl.translationRepoImpl(), analytics =
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get(), omegaHelper =
          CondensedModeHelper(transitioner = OmegaStateTransitioner(viewModelProvider =
          OmegaStateTransitionerViewModelProvider(activity =
          Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
          .omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          screen = ISOptional(deliveryItemsComponent_6b0c19e5Impl.omegaStateTransitionerModule
          .screen), batchId = Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
          .omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          config = Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
          .omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
          factory = iSAppComponentImpl.factoryProvider7.get())), stateTransitionScheduler =
          Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION), omegaEngine =
          iSAppComponentImpl.omegaEngineImplProvider.get())), proto2Api = DeliveryItemsProto2Impl(
          deliveryId = deliveryItemsComponent_6b0c19e5Impl.deliveryId, ioDispatcher =
          ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), service =
          iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(
          OrderItemsScreenDetailsServiceApi::class.java),
          transitionScheduler = Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION),
          transformer = DeliveryItemTransformer2(deliveryId =
          deliveryItemsComponent_6b0c19e5Impl.deliveryId, idsTransformer = IdsTransformerImpl(),
          analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get())), batchRepoApi =
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get(), analyticsApi =
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get(), translationRepo =
          iSAppComponentImpl.translationRepoImpl(), ioScheduler =
          Preconditions.checkNotNullFromProvides(Schedulers.IO), stateScheduler =
          Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION), transformer =
          deliveryItemsComponent_6b0c19e5Impl.deliveryItemTransformer(), roulette =
          MpiHackingRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get())) as T
      )
    }
  }
}
