package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import com.instacart.telvaren.picking.cancellation.CancelOrderRepoImpl
import com.instacart.telvaren.picking.cancellation.CancelOrderVM
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Subcomponent for order cancellation. batchId and deliveryId may be null and are passed to
 * CancelOrderVM unchanged.
 */
class `DaggerISAppComponent$CancelOrderComponent_62fc8029Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val batchId: Long?,
    @JvmField val deliveryId: Long?,
) {

    @JvmField
    val cancelOrderVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)

    /**
     * Builds a new transitioner on every call and caches nothing, so two calls give two separate
     * instances.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        val omegaStateTransitionerModule = this.omegaStateTransitionerModule
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        // Fails fast with a NullPointerException carrying this message if the module's activity is
        // null, before it reaches the view model provider.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        // screen is allowed to be null. It is wrapped in ISOptional rather than checked like the
        // other module values.
        val optional = ISOptional(screen)
        val batchId: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        // The cast throws ClassCastException if this provider yields anything other than
        // OmegaStateHelper.Factory.
        val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        return OmegaStateTransitioner(provider)
    }

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val cancelOrderComponent_62fc8029Impl: `DaggerISAppComponent$CancelOrderComponent_62fc8029Impl`,
    ) : Provider<T> {
        /**
         * Unchecked because of erasure. A caller asking for a T that CancelOrderVM cannot be hits
         * ClassCastException where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = cancelOrderComponent_62fc8029Impl
            // A fresh view model is built per get(). omegaStateTransitioner() runs twice, so the
            // repo and the view model each hold their own transitioner instance.
            return CancelOrderVM(
                batchId = component.batchId,
                deliveryId = component.deliveryId,
                repo = CancelOrderRepoImpl(stateTransitioner = component.omegaStateTransitioner()),
                analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
                stateTransitioner = component.omegaStateTransitioner(),
                orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
            ) as T
        }
    }
}
