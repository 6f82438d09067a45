package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.refund.options.RefundOptionsTransformerImpl
import com.instacart.shopper.picking.refund.options.RefundOptionsVM
import com.telvaren.mvi.ISViewModelFactory

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scope for one refund options screen. deliveryId and orderItemId are nullable here but must be
 * non-null by the time RefundOptionsVM is built.
 */
class `DaggerISAppComponent$RefundOptionsComponent_24c4b02eImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?,
    @JvmField val flowType: FlowType
) {
    /**
     * Id 1. Besides direct use, it is handed to RefundOptionsVM through ISViewModelFactory, so
     * that view model can create PickToLightVM instances itself.
     */
    @JvmField
    val pickToLightVMProvider: SwitchingProvider<Any?> =
        SwitchingProvider<Any?>(iSAppComponentImpl, this, 1)

    @JvmField
    val refundOptionsVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

    /**
     * Returns a fresh transitioner per call with nothing cached. Throws NullPointerException if
     * the module's activity, batch id or config is null. Only the screen may be absent.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        val omegaStateTransitionerViewModelProvider = OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull<ComponentActivity>(
                omegaStateTransitionerModule.activity,
                "Cannot return null from a non-@Nullable @Provides method"
            ),
            ISOptional(omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull<BatchId>(
                omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"
            ),
            Preconditions.checkNotNull<OmegaStateTransitionerConfig>(
                omegaStateTransitionerModule.config,
                "Cannot return null from a non-@Nullable @Provides method"
            ),
            iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        )
        return OmegaStateTransitioner(omegaStateTransitionerViewModelProvider)
    }

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val refundOptionsComponent_24c4b02eImpl: `DaggerISAppComponent$RefundOptionsComponent_24c4b02eImpl`,
        @JvmField val id: Int
    ) : Provider<T> {
        /**
         * Each call builds a new view model: id 0 gives RefundOptionsVM, id 1 gives PickToLightVM,
         * and any other id throws AssertionError.
         */
        override fun get(): T {
            when (id) {
                // batchId is checked with checkNotNull, and deliveryId and orderItemId with !!. A
                // null in any of them throws NullPointerException here, when the view model is
                // requested, not when the component is built.
                0 -> return RefundOptionsVM(
                    Preconditions.checkNotNull<BatchId>(
                        refundOptionsComponent_24c4b02eImpl.omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method"
                    ),
                    refundOptionsComponent_24c4b02eImpl.deliveryId!!,
                    refundOptionsComponent_24c4b02eImpl.orderItemId!!,
                    refundOptionsComponent_24c4b02eImpl.flowType,
                    iSAppComponentImpl.pickingFlowRepoImpl(),
                    RefundOptionsTransformerImpl(IdsTransformerImpl()),
                    ISViewModelFactory<Any?>(refundOptionsComponent_24c4b02eImpl.pickToLightVMProvider)
                ) as T

                // Gets its own transitioner. RefundOptionsVM receives none directly, only the
                // module's batch id.
                1 -> return PickToLightVM(
                    iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
                    refundOptionsComponent_24c4b02eImpl.omegaStateTransitioner(),
                    iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
                    iSAppComponentImpl.pickToLightAnalyticsImpl(),
                    iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                    iSAppComponentImpl.iSTrueTimeImpl()
                ) as T

                else -> throw AssertionError(id)
            }
        }
    }
}
