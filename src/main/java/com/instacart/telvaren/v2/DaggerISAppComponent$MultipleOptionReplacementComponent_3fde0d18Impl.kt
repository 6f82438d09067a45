package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.multiple.option.replacement.MultipleOptionReplacementTransformerImpl
import com.instacart.shopper.picking.multiple.option.replacement.MultipleOptionReplacementVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightAnalyticsImpl
import com.instacart.shopper.picking.p2l.PickToLightRepository
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.telvaren.mvi.ISViewModelFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId and orderItemId are nullable here, but the replacement view model needs both, so
 * building it fails if either is null.
 */
class `DaggerISAppComponent$MultipleOptionReplacementComponent_3fde0d18Impl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long?,
    val orderItemId: Long?,
    val flowType: FlowType
) {
    /**
     * Id 1 builds PickToLightVM. The replacement view model also receives this provider, wrapped
     * in ISViewModelFactory.
     */
    val pickToLightVMProvider = SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 1)

    /**
     * Id 0 builds MultipleOptionReplacementVM. Both providers share this component's ids and
     * module.
     */
    val multipleOptionReplacementVMProvider = SwitchingProvider<MultipleOptionReplacementVM>(iSAppComponentImpl, this, 0)

    /**
     * Only the PickToLight branch calls this, and each call makes a new transitioner. A null
     * activity, batchId or config on the module throws a NullPointerException. A null screen
     * becomes an empty ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
    }

    class SwitchingProvider<T>(
        val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        val multipleOptionReplacementComponent_3fde0d18Impl: `DaggerISAppComponent$MultipleOptionReplacementComponent_3fde0d18Impl`,
        val id: Int
    ): Provider<T> {
        /**
         * Only ids 0 and 1 are ever passed in this class. Any other value reaches the else branch
         * and throws an AssertionError carrying the id.
         */
        override fun get(): T {
            // id selects which view model this provider builds
            when (id) {
                0 -> {
                    // batchId comes from the omega module, not from a constructor argument. If it
                    // is null, checkNotNull throws before anything else is built.
                    val batchId: BatchId = Preconditions.checkNotNull(multipleOptionReplacementComponent_3fde0d18Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
                    // The !! operators throw a NullPointerException when deliveryId or orderItemId
                    // is null. That happens only when id 0 is requested, because branch 1 never
                    // reads them.
                    val deliveryId: Long = multipleOptionReplacementComponent_3fde0d18Impl.deliveryId!!
                    val orderItemId: Long = multipleOptionReplacementComponent_3fde0d18Impl.orderItemId!!
                    val flowType: FlowType = multipleOptionReplacementComponent_3fde0d18Impl.flowType
                    val pickingFlowRepoImpl: PickingFlowRepoImpl = iSAppComponentImpl.pickingFlowRepoImpl()
                    val multipleOptionReplacementTransformerImpl = MultipleOptionReplacementTransformerImpl(IdsTransformerImpl())
                    // PickToLightVM instances are built through pickToLightVMProvider only when
                    // this factory is asked for one, not while the replacement view model is
                    // constructed.
                    val iSViewModelFactory = ISViewModelFactory(multipleOptionReplacementComponent_3fde0d18Impl.pickToLightVMProvider)
                    val unfoundFlowCoreAnalyticsImpl: UnfoundFlowCoreAnalyticsImpl = iSAppComponentImpl.unfoundFlowCoreAnalyticsImpl()
                    return MultipleOptionReplacementVM(batchId, deliveryId, orderItemId, flowType, pickingFlowRepoImpl, multipleOptionReplacementTransformerImpl, iSViewModelFactory, unfoundFlowCoreAnalyticsImpl) as T
                }
                // This branch reads none of deliveryId, orderItemId or flowType, so a null id does
                // not affect it. It still depends on the module checks in
                // omegaStateTransitioner().
                1 -> {
                    val pickToLightRepository: PickToLightRepository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
                    val omegaStateTransitioner: OmegaStateTransitioner = multipleOptionReplacementComponent_3fde0d18Impl.omegaStateTransitioner()
                    val iSOrientationCompletedRepoApi: ISOrientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
                    val pickToLightAnalyticsImpl: PickToLightAnalyticsImpl = iSAppComponentImpl.pickToLightAnalyticsImpl()
                    val iSOrderItemsRepoApi: ISOrderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
                    val iSTrueTimeImpl: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
                    return PickToLightVM(pickToLightRepository, omegaStateTransitioner, iSOrientationCompletedRepoApi, pickToLightAnalyticsImpl, iSOrderItemsRepoApi, iSTrueTimeImpl) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
