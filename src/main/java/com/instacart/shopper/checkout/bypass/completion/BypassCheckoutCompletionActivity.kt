/*
 * Runs the bypass-checkout completion screen. inject reads batch_id from the intent extras and
 * builds an OmegaStateTransitionerModule for that batch and screen. It then sets the completion
 * view-model factory and the top-nav factory from the app component. The delegates' factory
 * lambdas read those lateinit fields, so inject has to assign them before either view model is
 * created. When the create callback fires, the screen is rendered from both view states, effects
 * are subscribed on the main thread, and ScreenLoad and the batch binding are sent.
 */
package com.instacart.shopper.checkout.bypass.completion

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_bypass_completionimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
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

class BypassCheckoutCompletionActivity : BaseActivity<BypassCheckoutCompletionComponent.Parent>() {

    /**
     * The factory is given as a lambda rather than a value, so it reads
     * bypassCheckoutCompletionVMFactory only when the delegate calls it.
     */
    val vm: BypassCheckoutCompletionVM by ViewModelDelegate(
        BypassCheckoutCompletionVM::class.java,
        { bypassCheckoutCompletionVMFactory },
        false
    )
    lateinit var bypassCheckoutCompletionVMFactory: ISViewModelFactory<BypassCheckoutCompletionVM>

    /**
     * Wraps topNavFactory.create(this) in an ISViewModelFactory, passing this activity to the
     * top-nav factory.
     */
    val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    lateinit var topNavFactory: TopNavComposeVM.Factory

    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, component: BypassCheckoutCompletionComponent.Parent) {
        val completionComponent = component.bypassCheckoutCompletionComponent()
        // batch_id may arrive as a Long or as a numeric String; -1 when missing
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // Ties state transitions to this batch and to the BypassCheckoutStartBatchCompletion
        // screen; a missing or non-numeric extra gives BatchId(-1).
        val module = OmegaStateTransitionerModule(
            BatchId(batchId),
            OmegaState.Screen.BypassCheckoutStartBatchCompletion,
            this
        )
        // The delivery id is parsed the same way but is not used further
        val deliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
        val appComponent = completionComponent.dao as DaggerISAppComponent.ISAppComponentImpl
        // The view-model provider comes from a component built from the app component plus the
        // module above, so it is created per activity and per batch.
        bypassCheckoutCompletionVMFactory = ISViewModelFactory(
            DaggerISAppComponent.BypassCheckoutCompletionComponent_d9dd3a50Impl(appComponent, module)
                .bypassCheckoutCompletionVMProvider
        )
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        // Recomposes whenever either view state emits; the default BypassCheckoutCompletionState()
        // and TopNavViewState() are used until the first emission.
        setContent {
            val state = vm.viewState
                .subscribeAsState(BypassCheckoutCompletionState())
                .value

            BypassCheckoutCompletionScaffold(
                state,
                topNavVM.viewState.subscribeAsState(TopNavViewState()).value
            )
        }

        val team = Codeowner_sharedshopper_checkout_bypass_completionimpl.CODEOWNER
        // Picks the team's own logger when the codeowner constant is non-null, otherwise the
        // shared TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Supplying an error consumer means a stream error is logged here instead of reaching
        // RxJava's global error handler.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect: BypassCheckoutCompletionEffect ->
                    when (effect) {
                        else -> throw NotImplementedError()
                    }
                },
                { error -> logger.e(error) }
            )

        vm.processInput(BypassCheckoutCompletionEvent.ScreenLoad())
        // Example: a String extra "4521" parses to 4521L, while "abc" or no extra gives -1L, which
        // is then bound to the top nav.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // Binds the top nav to this batch with the CHECKOUT support type.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, BatchSupportType.CHECKOUT))
    }, null)
}
