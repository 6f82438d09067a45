/*
 * Hosts the checkout payment bypass screen. At injection it reads the batch and order delivery ids
 * from the intent extras and builds a subcomponent that fills the injected fields. At create it
 * renders a Compose scaffold from the states of two view models, sends the screen-load and
 * active-batch events, and passes the main view model's effects to a consumer. The injected fields
 * must be set before the create callback runs, and effect subscriptions live until ON_DESTROY.
 */
package com.instacart.shopper.checkout.payment.bypass

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_payment_bypassimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.profile.edit.CheckoutPaymentBypassEffectConsumer
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class CheckoutPaymentBypassActivity : BaseActivity<CheckoutPaymentBypassComponent.Parent>() {
    /**
     * Created lazily through the factory lambda, so the injected factory is only read on first
     * access, which must come after inject.
     */
    val vm by ViewModelDelegate(CheckoutPaymentBypassVM::class.java, { checkoutPaymentBypassVMFactory }, false)
    /**
     * The top nav view model factory is given this activity, wrapped so the delegate can create it
     * lazily like the main view model.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this@CheckoutPaymentBypassActivity) } },
        false
    )

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var checkoutPaymentBypassVMFactory: ISViewModelFactory<CheckoutPaymentBypassVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Holds the effect subscription made in the create callback.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registered at construction, so the ON_DESTROY hook is in place before any subscription is
     * added.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Both ids are read before the subcomponent is built, since it takes them as construction
     * arguments.
     */
    override fun inject(savedInstanceState: Bundle?, parent: CheckoutPaymentBypassComponent.Parent) {
        // The extra may arrive as a Long or as a numeric String, for example from a deep link:
        // "42" gives 42, while a missing or non-numeric value such as "abc" gives -1.
        val batchId = BatchId(
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1
        )

        // The order delivery id uses the same Long-then-String fallback, so it is never null here
        // even though the factory accepts a nullable value.
        parent.checkoutPaymentBypassComponentFactory()
            .build(
                stateTransitionerModule = OmegaStateTransitionerModule(
                batchId = batchId,
                screen = OmegaState.Screen.Checkout,
                activity = this
            ),
                orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
                    ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1
            )
            .inject(this)
    }

    /**
     * On create, the content is set and effects are subscribed before ScreenLoad is sent. The
     * batch id is parsed again with the same fallback to bind the top nav. On stop, the main view
     * model receives OnStop.
     */
    override fun lifecycleObserver(): LifecycleObserver? {
        return SimpleLifecycleObserver(
            onCreate = {
                screen.setContent("checkoutPaymentBypass") {
                    // The default states are shown until each view model emits its first state.
                    val state by vm.viewState.subscribeAsState(CheckoutPaymentBypassState())
                    val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())

                    CheckoutPaymentBypassScaffold(
                        state = state,
                        topNavViewState = topNavState
                    )
                }

                // Errors go to the codeowner team's logger, or the default logger when no team is set
                val team = Codeowner_sharedshopper_checkout_payment_bypassimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                disposables += vm.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::handleEffect, logger::e)

                vm.processInput(CheckoutPaymentBypassEvent.ScreenLoad)

                val batchId: Long = intent.extras?.get("batch_id") as? Long
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1
                topNavVM.processInput(
                    TopNavEvent.BindActiveBatch(
                        batchId = batchId,
                        batchSupportType = BatchSupportType.CHECKOUT,
                    )
                )
            },
            onStop = {
                vm.processInput(CheckoutPaymentBypassEvent.OnStop)
            }
        )
    }

    /**
     * Runs on the main thread because of observeOn, as finish and routing require; the effect
     * consumer sets the result, routes and changes the window brightness.
     */
    private fun handleEffect(effect: CheckoutPaymentBypassEffect) {
        // A new consumer is built for each effect and bound to this activity.
        CheckoutPaymentBypassEffectConsumer(this).accept(effect)
    }

}
