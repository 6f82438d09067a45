package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightAnalyticsImpl
import com.instacart.shopper.picking.p2l.PickToLightRepository
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsTransformer
import com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsTransformerImpl
import com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsVM
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.telvaren.mvi.ISViewModelFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * deliveryId and orderItemId are taken as given with no range check. flowSource and flowType go
 * unchanged to every RecommendedReplacementsVM built here.
 */
class `DaggerISAppComponent$RecommendedReplacementsComponent_0c2312c7Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val flowSource: FlowSource,
    @JvmField val flowType: FlowType,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long,
    @JvmField val orderItemId: Long,
) {

    /**
     * SingleCheck keeps the result of its first get(), so the view models from this component
     * share one transformer factory.
     */
    @JvmField
    val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1))

    /**
     * This provider is not cached. Each get() builds a new PickToLightVM with its own
     * transitioner.
     */
    @JvmField
    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> = SwitchingProvider(iSAppComponentImpl, this, 2)

    /**
     * This provider is not cached either, so each get() builds a new RecommendedReplacementsVM.
     */
    @JvmField
    val recommendedReplacementsVMProvider: SwitchingProvider<RecommendedReplacementsVM> = SwitchingProvider(iSAppComponentImpl, this, 0)

    /**
     * id picks what get() builds and must match one of its branches. Any other value throws
     * AssertionError.
     */
    class SwitchingProvider<T> constructor(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val recommendedReplacementsComponent_0c2312c7Impl: `DaggerISAppComponent$RecommendedReplacementsComponent_0c2312c7Impl`,
        @JvmField val id: Int
    ) : Provider<T> {

        // 0: RecommendedReplacementsVM, 1: transformer factory, 2: PickToLightVM
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = recommendedReplacementsComponent_0c2312c7Impl
            return when (id) {
                0 -> {
                    // The module's batchId is required even on this path. A null value fails here,
                    // before the other dependencies are fetched.
                    val batchId: BatchId = Preconditions.checkNotNull(component.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
                    val deliveryId: Long = component.deliveryId
                    val orderItemId: Long = component.orderItemId
                    val pickingFlowRepo: PickingFlowRepoImpl = iSAppComponentImpl.pickingFlowRepoImpl()
                    val transformerFactory: RecommendedReplacementsTransformer.Factory = component.factoryProvider.get() as RecommendedReplacementsTransformer.Factory
                    // The view model receives the PickToLightVM provider wrapped in a factory, not
                    // a built PickToLightVM instance.
                    val pickToLightVMFactory = ISViewModelFactory(component.pickToLightVMProvider)
                    val unfoundAnalytics: UnfoundFlowCoreAnalyticsImpl = iSAppComponentImpl.unfoundFlowCoreAnalyticsImpl()
                    val errorLogger = PickingFlowErrorLoggerImpl()
                    val pickAnalytics: OrderItemPickAnalytics = iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get()
                    RecommendedReplacementsVM(batchId, deliveryId, orderItemId, component.flowSource, component.flowType, pickingFlowRepo, transformerFactory, pickToLightVMFactory, unfoundAnalytics, errorLogger, pickAnalytics) as T
                }
                // The factory holds no state. factoryProvider wraps this id in SingleCheck, so its
                // first result is reused.
                1 -> `DaggerISAppComponent$RecommendedReplacementsComponent_0c2312c7Impl$SwitchingProvider$1`() as T
                2 -> {
                    val repository: PickToLightRepository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
                    // Needs non-null activity, batchId and config from the module. Otherwise
                    // omegaStateTransitioner() throws and no PickToLightVM is made.
                    val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
                    val orientationCompletedRepoApi: ISOrientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
                    val pickToLightAnalytics: PickToLightAnalyticsImpl = iSAppComponentImpl.pickToLightAnalyticsImpl()
                    val orderItemsRepoApi: ISOrderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
                    val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
                    PickToLightVM(repository, transitioner, orientationCompletedRepoApi, pickToLightAnalytics, orderItemsRepoApi, trueTime) as T
                }
                else -> throw AssertionError(id)
            }
        }

    }

    /**
     * Builds a new transitioner on every call. It throws if the module's activity, batchId or
     * config is null, while a null screen is allowed through ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        val module: OmegaStateTransitionerModule = omegaStateTransitionerModule
        val activity: ComponentActivity = Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = module.screen
        val optional = ISOptional(screen)
        val batchId: BatchId = Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method")
        val helperFactory: OmegaStateHelper.Factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, helperFactory)
        return OmegaStateTransitioner(viewModelProvider)
    }
}

/**
 * Holds no state. Each create() returns a new transformer with its own IdsTransformerImpl.
 */
class `DaggerISAppComponent$RecommendedReplacementsComponent_0c2312c7Impl$SwitchingProvider$1` : RecommendedReplacementsTransformer.Factory {

    override fun create(
        identifier: ItemIdentifier,
        function: Function1<Any?, Unit>,
        function1: Function1<Any?, Unit>,
    ): RecommendedReplacementsTransformerImpl {
        // function and function1 are passed in the order received. Swapping them would swap the
        // callbacks the transformer gets.
        return RecommendedReplacementsTransformerImpl(identifier, function, function1, IdsTransformerImpl())
    }

}
