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
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputAnalyticsUseCaseImpl
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputTransformerImpl
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the per-screen arguments that the weight-input view model is built from. The three ids
 * stay nullable and are passed on unchanged, with no null check here.
 */
class `DaggerISAppComponent$MultiScanWeightInputComponent_af3966b6Impl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val flowSource: FlowSource,
    val flowType: FlowType,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val batchId: Long?,
    val deliveryId: Long?,
    val shopperOrderItemId: Long?
) {
    /**
     * Each get() builds a new MultiScanWeightInputVM, transformer, analytics use case and
     * transitioner. Nothing at this level is cached.
     */
    val multiScanWeightInputVMProvider = SwitchingProvider<MultiScanWeightInputVM>(iSAppComponentImpl, this)

    /**
     * Returns a new transitioner on every call. activity, batchId and config on the module must be
     * non-null, or checkNotNull throws a NullPointerException with the given message. screen may
     * be null because it is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
    }

    class SwitchingProvider<T>(
        val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        val multiScanWeightInputComponent_af3966b6Impl: `DaggerISAppComponent$MultiScanWeightInputComponent_af3966b6Impl`
    ): Provider<T> {
        override fun get(): T {
            val batchId: Long? = multiScanWeightInputComponent_af3966b6Impl.batchId
            val deliveryId: Long? = multiScanWeightInputComponent_af3966b6Impl.deliveryId
            val shopperOrderItemId: Long? = multiScanWeightInputComponent_af3966b6Impl.shopperOrderItemId
            val flowSource: FlowSource = multiScanWeightInputComponent_af3966b6Impl.flowSource
            val flowType: FlowType = multiScanWeightInputComponent_af3966b6Impl.flowType
            // Repos and monitoring come from app-level providers, so their lifetime is set by the
            // app component, not by this provider.
            val iSLastItemScannedRepoImpl = iSAppComponentImpl.lastItemScannedRepoImplProvider.get()
            val multiScanFlowRepoImpl = iSAppComponentImpl.multiScanFlowRepoImpl()
            val multiScanRepoImpl = iSAppComponentImpl.multiScanRepoImpl()
            val pickedItemRepoImpl = iSAppComponentImpl.pickedItemRepoImplProvider.get()
            // The transformer is tied to this screen's shopperOrderItemId, which may be null.
            val multiScanWeightInputTransformerImpl = MultiScanWeightInputTransformerImpl(shopperOrderItemId, IdsTransformerImpl())
            val clientMonitoring = iSAppComponentImpl.clientMonitoringApiProvider.get()
            val omegaStateTransitioner: OmegaStateTransitioner = multiScanWeightInputComponent_af3966b6Impl.omegaStateTransitioner()
            val componentAppImpl = multiScanWeightInputComponent_af3966b6Impl.iSAppComponentImpl
            // The analytics use case reads ISAnalyticsApi and ISOrderItemsRepoApi directly from
            // the app component. It does not share instances created in this method.
            val multiScanWeightInputAnalyticsUseCaseImpl = MultiScanWeightInputAnalyticsUseCaseImpl(batchId, deliveryId, shopperOrderItemId, componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, componentAppImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi)
            val validatePickedItemUseCaseFactory = iSAppComponentImpl.validatePickedItemUseCaseFactory()
            // Arguments are positional and must follow the constructor order. Here flowSource
            // comes before flowType.
            val multiScanWeightInputVM: MultiScanWeightInputVM = MultiScanWeightInputVM(batchId, deliveryId, shopperOrderItemId, flowSource, flowType, iSLastItemScannedRepoImpl, multiScanFlowRepoImpl, multiScanRepoImpl, pickedItemRepoImpl, multiScanWeightInputTransformerImpl, clientMonitoring, omegaStateTransitioner, multiScanWeightInputAnalyticsUseCaseImpl, validatePickedItemUseCaseFactory)
            // This cast is unchecked. It holds only because the provider is typed as
            // MultiScanWeightInputVM in multiScanWeightInputVMProvider.
            return multiScanWeightInputVM as T
        }
    }
}
