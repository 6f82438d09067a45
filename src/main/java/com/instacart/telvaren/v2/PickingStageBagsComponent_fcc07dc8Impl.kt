package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.stage.bags.LoadScreenImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsDataTransformerImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsLegacyScreenDetailsTransformerImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsRouletteImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsState
import com.instacart.shopper.picking.stage.bags.PickingStageBagsStateTransformer
import com.instacart.shopper.picking.stage.bags.PickingStageBagsStateTransformerImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsVM
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

class `DaggerISAppComponent$PickingStageBagsComponent_fcc07dc8Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
    @JvmField
    val factoryProvider: Provider<Any>

    @JvmField
    val pickingStageBagsVMProvider: SwitchingProvider<PickingStageBagsVM>

    init {
        // SingleCheck caches the first factory it builds, so every get() on factoryProvider
        // returns that same factory. The view model provider is not wrapped and builds a new view
        // model each time. factoryProvider is assigned first, and the id-0 branch reads it.
        this.factoryProvider = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1))
        this.pickingStageBagsVMProvider =
            SwitchingProvider(iSAppComponentImpl, this, 0)
    }

    /**
     * Builds a new transitioner on every call. A single view model creation calls this twice, so
     * the view model and LoadScreenImpl each get their own transitioner.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        val activity = omegaStateTransitionerModule.activity
        // activity, batchId and config must be non-null, otherwise checkNotNull throws with this
        // message. screen is not checked: it may be null and is wrapped in ISOptional instead.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val optional = ISOptional(omegaStateTransitionerModule.screen)
        val batchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        // Casts the app-wide OmegaStateHelper factory. This throws ClassCastException if the
        // provider yields another type.
        val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        return OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        )
    }

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val pickingStageBagsComponentImpl: `DaggerISAppComponent$PickingStageBagsComponent_fcc07dc8Impl`,
        @JvmField val id: Int
    ) : Provider<T> {
        // 0: view model, 1: state transformer factory
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Id 0 builds the view model and id 1 builds the state transformer factory. Any other
            // id throws an AssertionError carrying that id.
            when (id) {
                0 -> {
                    // batchId is null-checked here as well, because the view model takes it
                    // straight from the module rather than through the transitioner.
                    val batchId = pickingStageBagsComponentImpl.omegaStateTransitionerModule.batchId
                    Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
                    return PickingStageBagsVM(
                        batchId,
                        iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                        pickingStageBagsComponentImpl.omegaStateTransitioner(),
                        PickingStageBagsLegacyScreenDetailsTransformerImpl(),
                        PickingStageBagsRouletteImpl(
                            iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                        ),
                        LoadScreenImpl(
                            pickingStageBagsComponentImpl.omegaStateTransitioner(),
                            PickingStageBagsDataTransformerImpl()
                        ),
                        BagStagingNavigatorImpl(),
                        pickingStageBagsComponentImpl.factoryProvider.get() as PickingStageBagsStateTransformer.Factory
                    ) as T
                }

                1 -> return object : PickingStageBagsStateTransformer.Factory {
                    // Each create() call returns a new transformer with its own
                    // IdsTransformerImpl, wrapping the given transform function.
                    override fun create(transform: Function1<OmegaState.Data, PickingStageBagsState.Loaded.Data>): PickingStageBagsStateTransformerImpl {
                        return PickingStageBagsStateTransformerImpl(
                            IdsTransformerImpl(),
                            transform
                        )
                    }
                } as T

                else -> throw AssertionError(id)
            }
        }
    }
}
