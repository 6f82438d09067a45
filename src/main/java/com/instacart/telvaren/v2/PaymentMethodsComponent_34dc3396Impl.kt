package com.instacart.telvaren.v2

import com.instacart.shopper.earnings.payment.methods.PaymentMethodsActivity
import com.instacart.shopper.earnings.payment.methods.PaymentMethodsAnalyticsImpl
import com.instacart.shopper.earnings.payment.methods.PaymentMethodsVM
import com.instacart.shopper.earnings.payment.methods.data.PaymentMethodsServiceApiImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import dagger.internal.Provider
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodsScreenDetailsServiceApi
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Takes the activity as a constructor argument but does not keep it. Only the app component is
 * held, for use by the provider.
 */
class `DaggerISAppComponent$PaymentMethodsComponent_34dc3396Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    paymentMethodsActivity: PaymentMethodsActivity
) {
    @JvmField
    val paymentMethodsVMProvider: SwitchingProvider<PaymentMethodsVM>

    init {
        paymentMethodsVMProvider = SwitchingProvider<PaymentMethodsVM>(this)
    }

    /**
     * The type parameter is never checked. get() always returns a PaymentMethodsVM cast to T, so T
     * has to be PaymentMethodsVM or one of its supertypes.
     */
    class SwitchingProvider<T>(
        @JvmField val paymentMethodsComponentImpl: `DaggerISAppComponent$PaymentMethodsComponent_34dc3396Impl`
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Nothing is cached here, so each call builds a new view model, service API and
            // analytics object. Only the RPC client and event collector come from app-wide
            // providers.
            return PaymentMethodsVM(
                PaymentMethodsServiceApiImpl(
                    paymentMethodsComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                        .create(PaymentMethodsScreenDetailsServiceApi::class.java, mapOf()),
                    IdsTransformerImpl(),
                    Schedulers.io(),
                    ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                ),
                PaymentMethodsAnalyticsImpl(
                    paymentMethodsComponentImpl.iSAppComponentImpl.provideEventCollectorProvider.get()
                ),
                Schedulers.io()
            ) as T
        }
    }
}
