package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivering.intro.DeliveryIntroRouletteImpl
import com.instacart.shopper.delivering.intro.DeliveryIntroTransformer
import com.instacart.shopper.delivering.intro.DeliveryIntroVM
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Per-screen bindings for the delivery intro. The module supplies the values the transitioner
 * needs.
 */
class `DaggerISAppComponent$DeliveryIntroComponentImpl`(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {

    /**
     * Not cached: each get() builds a new DeliveryIntroVM and new transformer objects.
     */
    @JvmField
    val deliveryIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(
        iSAppComponentImpl,
        deliveryIntroComponentImpl = this
    )

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val deliveryIntroComponentImpl: `DaggerISAppComponent$DeliveryIntroComponentImpl`
    ): Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // activity, batchId and config must be non-null by the time get() runs, or it throws
            // NullPointerException with the message shown. screen may be null because it is
            // wrapped in ISOptional.
            val omegaStateTransitionerModule = deliveryIntroComponentImpl.omegaStateTransitionerModule
            // Each call builds a new IdsTransformerImpl and DeliveryIntroRouletteImpl. The
            // roulette client comes from the app component, and the cast throws if that provider
            // yields another type.
            return DeliveryIntroVM(
                OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                        Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
                        ISOptional(omegaStateTransitionerModule.screen),
                        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                        Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
                        deliveryIntroComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                    )
                ),
                iSAppComponentImpl.preventLocationOffFstValidatorImpl(),
                iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                DeliveryIntroTransformer(
                    IdsTransformerImpl(),
                    DeliveryIntroRouletteImpl(deliveryIntroComponentImpl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)
                )
            ) as T
        }

    }

}
