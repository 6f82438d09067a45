package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.feedback.DeliveryFeedbackTransformer
import com.instacart.shopper.delivery.feedback.DeliveryFeedbackVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId may be null here, but the provider below unwraps it with !!. A null value therefore
 * fails only when the view model is requested.
 */
class `DaggerISAppComponent$DeliveryFeedbackComponent_093c7d3bImpl`(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?
) {
    /**
     * Not cached: each get() builds a new DeliveryFeedbackVM with its own OmegaStateTransitioner.
     */
    @JvmField
    val deliveryFeedbackVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(
        iSAppComponentImpl,
        deliveryFeedbackComponent_093c7d3bImpl = this
    )

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val deliveryFeedbackComponent_093c7d3bImpl: `DaggerISAppComponent$DeliveryFeedbackComponent_093c7d3bImpl`
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // batchId, activity and config must be set on the module before get() runs. If any is
            // null, get() throws NullPointerException with the message shown. screen may stay null
            // because it is wrapped in ISOptional and not checked.
            val omegaStateTransitionerModule = deliveryFeedbackComponent_093c7d3bImpl.omegaStateTransitionerModule
            // The same module batchId is read and checked twice, once for the view model and once
            // for the transitioner. deliveryId!! throws if the component was built with a null id.
            return DeliveryFeedbackVM(
                Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                deliveryFeedbackComponent_093c7d3bImpl.deliveryId!!,
                OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                        Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
                        ISOptional(omegaStateTransitionerModule.screen),
                        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                        Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
                        deliveryFeedbackComponent_093c7d3bImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                    )
                ),
                iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                DeliveryFeedbackTransformer()
            ) as T
        }

    }

}
