package com.instacart.telvaren.v2

import com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessActivity
import com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessTransformerImpl
import com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessVM
import com.instacart.shopper.picking.cancel.order.success.CleanStaleDbUseCaseImpl
import dagger.internal.Provider

/**
 * Subcomponent carrying customerName and message to the success screen. Both may be null and are
 * passed to the transformer unchanged.
 */
class `DaggerISAppComponent$CancelOrderSuccessComponent_f08ec831Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    activity: CancelOrderSuccessActivity,
    @JvmField val customerName: String?,
    @JvmField val message: String?,
) {

    @JvmField
    val cancelOrderSuccessVMProvider = SwitchingProvider<Any>(this)

    class SwitchingProvider<T>(
        @JvmField val cancelOrderSuccessComponent_f08ec831Impl: `DaggerISAppComponent$CancelOrderSuccessComponent_f08ec831Impl`,
    ) : Provider<T> {
        // Unchecked cast. T must be CancelOrderSuccessVM or a supertype, or the caller fails when
        // using the result.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = cancelOrderSuccessComponent_f08ec831Impl
            // Each get() creates a new view model, transformer and cleanup use case. Only the push
            // notification helper comes from the app-level provider.
            return CancelOrderSuccessVM(
                transformer = CancelOrderSuccessTransformerImpl(customerName = component.customerName, cancelOrderMessage = component.message),
                removeNotificationAndData = CleanStaleDbUseCaseImpl(component.iSAppComponentImpl.pushNotificationHelperImplProvider.get())
            ) as T
        }
    }
}
