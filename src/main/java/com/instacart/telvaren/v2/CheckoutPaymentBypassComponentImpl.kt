package com.instacart.telvaren.v2

import com.instabug.library.sessionreplay.monitoring.n
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassRouletteImpl
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassStateTransformer
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassVM
import com.instacart.shopper.checkout.payment.bypass.DataTransformerImpl
import com.instacart.shopper.checkout.payment.bypass.DeliveryDoneButtonDelayRepositoryImpl
import com.instacart.shopper.checkout.payment.bypass.LoadScreenImpl
import com.instacart.shopper.checkout.payment.bypass.StateTransformerImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scope for one delivery's payment-bypass screen. The module's batchId, activity and config must
 * be non-null when the VM is built. Its screen may be null.
 */
class CheckoutPaymentBypassComponentImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    omegaStateTransitionerModule: OmegaStateTransitionerModule,
    deliveryId: Long,
) {
    val omegaStateTransitionerModule: OmegaStateTransitionerModule = omegaStateTransitionerModule

    /**
     * SingleCheck keeps the first factory built, so every VM from this component shares one state
     * transformer factory.
     */
    val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider(iSAppComponentImpl, this, 1))

    val deliveryId: Long = deliveryId

    /**
     * This provider is not wrapped, so each get() builds a new VM along with a new LoadScreenImpl
     * and transitioner.
     */
    val checkoutPaymentBypassVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(iSAppComponentImpl, this, 0)

    class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val checkoutPaymentBypassComponentImpl: CheckoutPaymentBypassComponentImpl,
        val id: Int,
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                0 -> {
                    // A null batchId, activity or config throws NullPointerException with the
                    // given message while the VM is being built. batchId is checked twice: once
                    // for the VM and once for the view model provider. screen goes into ISOptional
                    // unchecked. orderDeliveryApiImplProvider.get() is called twice, once for the
                    // VM and once for the delay repository.
                    CheckoutPaymentBypassVM(
                        checkoutPaymentBypassComponentImpl.factoryProvider.get() as CheckoutPaymentBypassStateTransformer.Factory,
                        Preconditions.checkNotNull(
                            checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.batchId,
                            "Cannot return null from a non-@Nullable @Provides method"),
                        checkoutPaymentBypassComponentImpl.deliveryId,
                        LoadScreenImpl(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                            Preconditions.checkNotNull(
                                checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.activity,
                                "Cannot return null from a non-@Nullable @Provides method"),
                            ISOptional(checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.screen),
                            Preconditions.checkNotNull(
                                checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.batchId,
                                "Cannot return null from a non-@Nullable @Provides method"),
                            Preconditions.checkNotNull(
                                checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.config,
                                "Cannot return null from a non-@Nullable @Provides method"),
                            checkoutPaymentBypassComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
                            DataTransformerImpl(checkoutPaymentBypassComponentImpl.deliveryId,
                                IdsTransformerImpl())),
                        this.iSAppComponentImpl.checkoutStatusApiImpl(),
                        this.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                        this.iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                        DeliveryDoneButtonDelayRepositoryImpl(checkoutPaymentBypassComponentImpl.deliveryId,
                            checkoutPaymentBypassComponentImpl.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi),
                        this.iSAppComponentImpl.checkoutAnalyticsImpl(),
                        this.iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
                        Preconditions.checkNotNullFromProvides(Schedulers.IO),
                        Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION),
                        IdsTransformerImpl(),
                        CheckoutPaymentBypassRouletteImpl(this.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)) as T
                }

                1 -> {
                    // The factory itself holds no state. Each create call builds a new
                    // StateTransformerImpl, and the roulette client is fetched at call time, not
                    // when the factory is made.
                    object : CheckoutPaymentBypassStateTransformer.Factory {
                        override fun create(
                            stateConverter: Function1<*, *>,
                        ): StateTransformerImpl {
                            // The types of stateConverter are not checked here. A converter of the
                            // wrong shape fails only later, inside the transformer.
                            return StateTransformerImpl(
                                stateConverter,
                                IdsTransformerImpl(),
                                n(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)
                            )
                        }
                    } as T
                }

                else -> throw AssertionError(id)
            }
        }
    }
}
