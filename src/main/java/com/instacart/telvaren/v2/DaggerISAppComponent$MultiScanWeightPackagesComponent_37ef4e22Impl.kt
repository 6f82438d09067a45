package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanValidationMessageResolver
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesAnalyticsUseCaseImpl
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesTransformerImpl
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.OrderItemActionSelector
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the same per-screen arguments as the weight-input component. The ids stay nullable and are
 * forwarded without checks.
 */
class `DaggerISAppComponent$MultiScanWeightPackagesComponent_37ef4e22Impl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val flowSource: FlowSource,
    val flowType: FlowType,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val batchId: Long?,
    val deliveryId: Long?,
    val shopperOrderItemId: Long?
) {
    /**
     * Every get() builds a fresh MultiScanWeightPackagesVM with its own transformer, selector,
     * analytics use case and transitioner.
     */
    val multiScanWeightPackagesVMProvider = SwitchingProvider<MultiScanWeightPackagesVM>(iSAppComponentImpl, this)

    /**
     * Returns a new transitioner on each call. A null activity, batchId or config on the module
     * throws a NullPointerException with the given message. A null screen is allowed because it is
     * wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
    }

    class SwitchingProvider<T>(
        val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        val multiScanWeightPackagesComponent_37ef4e22Impl: `DaggerISAppComponent$MultiScanWeightPackagesComponent_37ef4e22Impl`
    ): Provider<T> {
        override fun get(): T {
            val batchId: Long? = multiScanWeightPackagesComponent_37ef4e22Impl.batchId
            val deliveryId: Long? = multiScanWeightPackagesComponent_37ef4e22Impl.deliveryId
            val shopperOrderItemId: Long? = multiScanWeightPackagesComponent_37ef4e22Impl.shopperOrderItemId
            val flowType: FlowType = multiScanWeightPackagesComponent_37ef4e22Impl.flowType
            val flowSource: FlowSource = multiScanWeightPackagesComponent_37ef4e22Impl.flowSource
            val multiScanRepoImpl = iSAppComponentImpl.multiScanRepoImpl()
            val multiScanFlowRepoImpl = iSAppComponentImpl.multiScanFlowRepoImpl()
            val pickedItemRepoImpl = iSAppComponentImpl.pickedItemRepoImplProvider.get()
            // This is the first of two separate get() calls on iSOrderItemsRepoApiImplProvider.
            // The second happens inside the analytics use case construction.
            val iSOrderItemsRepoApi: ISOrderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
            // Two separate IdsTransformerImpl instances are created: one for the transformer and
            // one for the message resolver.
            val multiScanWeightPackagesTransformerImpl = MultiScanWeightPackagesTransformerImpl(shopperOrderItemId, IdsTransformerImpl(), MultiScanValidationMessageResolver(IdsTransformerImpl()))
            val clientMonitoring = iSAppComponentImpl.clientMonitoringApiProvider.get()
            val systemMessageNotifier = iSAppComponentImpl.systemMessageNotifier()
            val componentAppImpl = multiScanWeightPackagesComponent_37ef4e22Impl.iSAppComponentImpl
            val multiScanWeightPackagesAnalyticsUseCaseImpl = MultiScanWeightPackagesAnalyticsUseCaseImpl(batchId, deliveryId, shopperOrderItemId, componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, componentAppImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi)
            val validatePickedItemUseCaseFactory = iSAppComponentImpl.validatePickedItemUseCaseFactory()
            val omegaStateTransitioner: OmegaStateTransitioner = multiScanWeightPackagesComponent_37ef4e22Impl.omegaStateTransitioner()
            // Unlike the weight-input view model, flowType comes before flowSource here. The order
            // must match MultiScanWeightPackagesVM's constructor. The cast to T relies on the
            // provider being typed as MultiScanWeightPackagesVM.
            return MultiScanWeightPackagesVM(batchId, deliveryId, shopperOrderItemId, flowType, flowSource, multiScanRepoImpl, multiScanFlowRepoImpl, pickedItemRepoImpl, iSOrderItemsRepoApi, multiScanWeightPackagesTransformerImpl, clientMonitoring, systemMessageNotifier, OrderItemActionSelector(), multiScanWeightPackagesAnalyticsUseCaseImpl, validatePickedItemUseCaseFactory, omegaStateTransitioner) as T
        }
    }
}
