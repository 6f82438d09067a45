/*
 * Hosts a Compose screen of bypass checkout completion instructions, driven by one view model for
 * the screen and one for the top navigation bar. inject reads the batch id from the intent extras
 * and builds both view model factories. The view models are resolved through lambdas that read
 * those lateinit factories, so inject must set them before vm or topNavVM is first used. On
 * creation, the observer renders both view states, subscribes to the screen's effects and sends
 * the first event to each view model.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionComponent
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

class BypassCheckoutCompletionInstructionActivity : BaseActivity<BypassCheckoutCompletionComponent.Parent>() {

    /**
     * Set only in inject; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var bypassCheckoutCompletionInstructionVMFactory:
        ISViewModelFactory<BypassCheckoutCompletionInstructionVM>

    /**
     * The lambda defers reading the factory until the view model is first requested, not when the
     * activity is constructed.
     */
    val vm: BypassCheckoutCompletionInstructionVM by ViewModelDelegate(
        BypassCheckoutCompletionInstructionVM::class.java,
        { bypassCheckoutCompletionInstructionVMFactory },
        false
    )

    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Wraps topNavFactory.create(this) so the top nav view model is built with this activity.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    // Cleared when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, parent: BypassCheckoutCompletionComponent.Parent) {
        val component = parent
            .bypassCheckoutCompletionComponent()

        // The extra may arrive as a Long or as a String: "123" parses to 123, while a missing key
        // or a non-numeric string gives -1.
        val batchId = BatchId(
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1
        )
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()

        val dao = component.dao as DaggerISAppComponent.ISAppComponentImpl
        // Binds the batch, the handoff-instructions screen and this activity into the state
        // transitioner that the screen's component receives.
        val module = OmegaStateTransitionerModule(
            batchId,
            OmegaState.Screen.BypassCheckoutHandoffInstructions,
            this
        )
        // The factory takes its view model provider from a component built on the shared dao and
        // the module above.
        bypassCheckoutCompletionInstructionVMFactory = ISViewModelFactory(
            DaggerISAppComponent.BypassCheckoutCompletionComponent_d9dd3a50Impl(dao, module)
                .bypassCheckoutCompletionInstructionVMProvider
        )
        topNavFactory = dao.topNavFactoryProvider.get() as TopNavComposeVM.Factory
    }

    /**
     * The block runs when the activity is created, after inject has set both factories.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // Until the view model emits, the screen renders a default state.
            val viewState by vm.viewState.subscribeAsState(
                BypassCheckoutCompletionInstructionState()
            )

            val topNav by topNavVM.viewState.subscribeAsState(
                TopNavViewState()
            )

            BypassCheckoutInstructionScaffold(viewState, topNav)
        }

        // Uses the team's logger when the code owner constant is non-null, otherwise falls back to
        // TimberLogger.
        val team = Codeowner_sharedshopper_checkout_bypass_completionimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are handled on the main thread and stream errors go to the chosen logger. Adding
        // the subscription to disposables ends it on destroy.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleEffect, logger::e)

        // Sent after the effect subscription is in place.
        vm.processInput(BypassCheckoutCompletionInstructionEvent.ScreenLoad())
        // The batch id is parsed the same way as in inject, so a missing or unreadable extra again
        // gives -1.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1,
            BatchSupportType.CHECKOUT
        ))
    }, null)

    private fun handleEffect(effect: BypassCheckoutCompletionInstructionEffect) {
        TODO()
    }
}
