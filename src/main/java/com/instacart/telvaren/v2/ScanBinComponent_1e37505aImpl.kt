package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.flows.navigation.core.BinAssignmentFlowRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.scanbin.ScanBinParams
import com.instacart.shopper.scanbin.ScanBinTransformerImpl
import com.instacart.shopper.scanbin.ScanBinVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scope for one bin scan screen. scanBinParams is passed unchanged to every ScanBinVM built here.
 */
class ScanBinComponent_1e37505aImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val scanBinParams: ScanBinParams,
) {
    val scanBinVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(iSAppComponentImpl, this)

    /**
     * activity, batchId and config must be non-null, or Preconditions throws a
     * NullPointerException before the transitioner is built. screen may be null and is only
     * wrapped.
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

    class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val scanBinComponent_1e37505aImpl: ScanBinComponent_1e37505aImpl,
    ) : Provider<T> {
        /**
         * Each call builds a new ScanBinVM with a new transformer, flow repo and transitioner. The
         * order items repo is fetched from its provider twice, once for BinAssignmentFlowRepoImpl
         * and once as a direct argument.
         */
        @Suppress("UNCHECKED_CAST")
        override fun `get`(): T = ScanBinVM(
                    ScanBinTransformerImpl(IdsTransformerImpl()),
                    BinAssignmentFlowRepoImpl(
                    iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi),
                    iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                    iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                    scanBinComponent_1e37505aImpl.scanBinParams,
                    DaggerISAppComponent.ISAppComponentImpl.scanActionsImpl(iSAppComponentImpl),
                    scanBinComponent_1e37505aImpl.omegaStateTransitioner()) as T
    }
}
