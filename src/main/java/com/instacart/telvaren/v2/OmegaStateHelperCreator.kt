package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateHelperImpl
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaTransitionerRouletteImpl

class OmegaStateHelperCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : OmegaStateHelper.Factory {
                    /**
                     * The ISOptional, batch id and config come from the caller. Engine, route
                     * resolver, DAO and RPC come from the component.
                     */
                    override fun create(
                        optional: ISOptional,
                        batchId: BatchId,
                        config: OmegaStateTransitionerConfig
                    ): OmegaStateHelperImpl {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        // A new OmegaTransitionerRouletteImpl wraps the component's roulette
                        // client on every call. Caller values go last, matching the constructor
                        // order.
                        return OmegaStateHelperImpl(
                            iSAppComponentImpl.omegaEngineImplProvider.get(),
                            iSAppComponentImpl.omegaTargetRouteResolverImpl(),
                            iSAppComponentImpl.intentProvider(),
                            iSAppComponentImpl.batchDaoImpl(),
                            iSAppComponentImpl.omegaStateRpcImplProvider.get(),
                            OmegaTransitionerRouletteImpl(
                        iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                    ),
                            optional,
                            batchId,
                            config
                        )
                    }
                }
