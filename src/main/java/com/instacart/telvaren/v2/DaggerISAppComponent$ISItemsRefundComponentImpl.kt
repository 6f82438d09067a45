package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.handoff.customer.refund.ISItemsRefundViewModel
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the values fixed for one refund screen. Every view model built through this component
 * shares this deliveryId, alcoholOnlyMode and transitioner module.
 */
class `DaggerISAppComponent$ISItemsRefundComponentImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long,
    @JvmField val alcoholOnlyMode: Boolean
) {
    /**
     * Receives this component, so each get() reads the component's fields at call time rather than
     * copies taken here.
     */
    @JvmField
    val iSItemsRefundViewModelProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    /**
     * Builds a new transitioner on every call. Throws NullPointerException with the given message
     * if the module's activity, batchId or config is null. A null screen is allowed and is wrapped
     * in ISOptional.
     */
    fun omegaStateTransitioner() = OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull(
                omegaStateTransitionerModule.activity,
                "Cannot return null from a non-@Nullable @Provides method"
            ),
            ISOptional(omegaStateTransitionerModule.screen),
                Preconditions.checkNotNull(
                    omegaStateTransitionerModule.batchId,
                    "Cannot return null from a non-@Nullable @Provides method"
                ),
                Preconditions.checkNotNull(
                    omegaStateTransitionerModule.config,
                    "Cannot return null from a non-@Nullable @Provides method"
                ),
                iSAppComponentImpl.omegaStateHelperFactoryProvider.get() as OmegaStateHelper.Factory
        )
    )

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val iSItemsRefundComponentImpl: `DaggerISAppComponent$ISItemsRefundComponentImpl`
    ) : Provider<T> {
        // Each call builds a new view model with its own transitioner, and nothing is cached.
        // batchId passes the same null check as in omegaStateTransitioner.
        override fun get(): T = ISItemsRefundViewModel(
            resources = iSAppComponentImpl.resources(),
            batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            omegaEngine = iSAppComponentImpl.omegaEngineImplProvider.get(),
            transitioner = iSItemsRefundComponentImpl.omegaStateTransitioner(),
            batchId = Preconditions.checkNotNull(
                iSItemsRefundComponentImpl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"
            ),
            deliveryId = iSItemsRefundComponentImpl.deliveryId,
            alcoholOnlyMode = iSItemsRefundComponentImpl.alcoholOnlyMode
        ) as T
    }
}
