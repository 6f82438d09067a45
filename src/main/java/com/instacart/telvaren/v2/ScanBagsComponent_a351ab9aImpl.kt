package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.automate.staging.BagCollectionScanHandlerImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.BagScanRouterImpl
import com.instacart.shopper.picking.bagscan.scan_bags.BagCollectionHandler
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsHandler
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsHandlerIFace
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsModule
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsTransformerImpl
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsVM
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetDelegateFactoryImpl
import com.squareup.moshi.Moshi

import dagger.internal.Preconditions
import dagger.internal.Provider

import kotlin.NoWhenBranchMatchedException

/**
 * Scope for one bag scan screen. deliveryId and flowType go straight to ScanBagsVM, and flowType
 * also picks the scan handler.
 */
class ScanBagsComponent_a351ab9aImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    `module`: ScanBagsModule,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long,
    val flowType: BagScanFlowType,
) {
    val scanBagsVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(iSAppComponentImpl, this)

    /**
     * Returns a new instance on every call, so the scan handler and ScanBagsVM receive separate
     * analytics objects.
     */
    fun bagScanAnalyticsImpl(): BagScanAnalyticsImpl = BagScanAnalyticsImpl(
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            iSAppComponentImpl.clientMonitoringApiProvider.get())

    /**
     * Builds a new transitioner on every call. activity, batchId and config must be non-null, or
     * Preconditions throws a NullPointerException before the transitioner is built. screen may be
     * null and is only wrapped.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        val activity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
        val batchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, screen, batchId, config,
                helperFactory)
        return OmegaStateTransitioner(viewModelProvider)
    }

    /**
     * The only instance is created with T = Any, so the unchecked cast in get() cannot fail.
     */
    class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val scanBagsComponent_a351ab9aImpl: ScanBagsComponent_a351ab9aImpl,
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun `get`(): T {
            val component = scanBagsComponent_a351ab9aImpl
            val batchId = component.omegaStateTransitionerModule.batchId
            // A null batchId fails here, before any repo is fetched or any handler is built. The
            // later checks read the same module field.
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            val deliveryId = component.deliveryId
            val flowType = component.flowType
            val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            val driverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
            val resources = iSAppComponentImpl.resources()
            val componentAppImpl = component.iSAppComponentImpl
            val moshi = componentAppImpl.providesMoshiProvider.get() as Moshi
            val bagCollectionScanHandler = BagCollectionScanHandlerImpl(moshi)
            val handlerOrderApi = componentAppImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
            val handlerTrueTime = componentAppImpl.iSTrueTimeImpl()
            val omegaStateTransitionerModule = component.omegaStateTransitionerModule
            val handlerBatchId = omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(handlerBatchId, "Cannot return null from a non-@Nullable @Provides method")
            val handlerAnalytics = component.bagScanAnalyticsImpl()
            // Bag collection pickups use their own handler; all other flows share the plain scan handler
            val scanBagsHandler: ScanBagsHandlerIFace = when (flowType) {
                // Any flow type not listed in these branches reaches the else branch and throws
                // NoWhenBranchMatchedException when the view model is requested.
                BagScanFlowType.PICKUP, BagScanFlowType.SCANOUT, BagScanFlowType.LMD_BAG_SCAN,
                BagScanFlowType.LMD_BAG_SCANOUT, BagScanFlowType.SCAN_LOAD_PACKAGE ->
                        ScanBagsHandler(handlerBatchId, handlerTrueTime, handlerOrderApi, handlerAnalytics)
                BagScanFlowType.PICKUP_BAG_COLLECTION ->
                        BagCollectionHandler(bagCollectionScanHandler, handlerOrderApi, handlerTrueTime,
                        handlerBatchId)
                else -> throw NoWhenBranchMatchedException()
            }
            val orientationCompletedRepoApi =
                    iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
            val routerBatchRepoApi = componentAppImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            // The router and the view model each get their own transitioner, because
            // omegaStateTransitioner() returns a new one per call.
            val routerTransitioner = component.omegaStateTransitioner()
            val routerScreen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
            val routerRoulette = DaggerISAppComponent.ISAppComponentImpl.bagScanRouterRouletteImpl(componentAppImpl)
            val scannedBagScanRouter = BagScanRouterImpl(routerBatchRepoApi, routerTransitioner, routerScreen,
                    routerRoulette)
            // This is a second analytics instance, distinct from handlerAnalytics in the scan
            // handler.
            val bagScanAnalytics = component.bagScanAnalyticsImpl()
            val trueTimeApi = iSAppComponentImpl.iSTrueTimeImpl()
            // This wraps the same module screen as routerScreen, but as a separate ISOptional
            // object.
            val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
            val orderApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
            val addonOrderPushHelper = iSAppComponentImpl.runnerAddonOrderPushHelperImplProvider.get()
            val loadAddonOrderDetails =
                    DaggerISAppComponent.ISAppComponentImpl.loadAddonOrderDetailsImpl(iSAppComponentImpl)
            val addonOrderSheetDelegateFactory =
                    RunnerAddonOrderSheetDelegateFactoryImpl(iSAppComponentImpl.iSTrueTimeImpl())
            val omegaStateTransitioner = component.omegaStateTransitioner()
            val firstPartyDeliveryApi = iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get()
            val bagScanRouterTransformer = ScanBagsTransformerImpl(
                    DaggerISAppComponent.ISAppComponentImpl.bagScanRouterRouletteImpl(componentAppImpl))
            val totePickingRoulette =
                    DaggerISAppComponent.ISAppComponentImpl.totePickingRouletteImpl(iSAppComponentImpl)
            val configuration = iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration
            // Argument order must match the ScanBagsVM constructor. Several neighbouring
            // parameters share types, such as the order APIs and true-time instances.
            return ScanBagsVM(batchId, deliveryId, flowType, batchRepoApi, driverRepoApi, resources,
                    scanBagsHandler, orientationCompletedRepoApi, scannedBagScanRouter, bagScanAnalytics,
                    trueTimeApi, screen, orderApi, addonOrderPushHelper, loadAddonOrderDetails,
                    addonOrderSheetDelegateFactory, omegaStateTransitioner, firstPartyDeliveryApi,
                    bagScanRouterTransformer, totePickingRoulette, configuration) as T
        }
    }
}
