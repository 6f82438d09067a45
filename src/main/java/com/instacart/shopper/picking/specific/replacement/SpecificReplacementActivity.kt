/*
 * Hosts the specific-replacement screen for one order item. It builds its injection component from
 * the intent's batch, order delivery and order item ids and its flow type. On create, it renders a
 * Compose scaffold from the states of three view models: its own, the top navigation and the
 * picking-flow navigation. It then forwards its own view model's navigation effects to the
 * picking-flow navigation view model. The view model is told when the screen loads on create and
 * when it closes on each stop.
 */
package com.instacart.shopper.picking.specific.replacement

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_specific_replacementimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.flows.navigation.core.setupUnfoundFlowMenu
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class SpecificReplacementActivity :
    BaseActivity<SpecificReplacementComponent.Parent>() {

    @Inject
    lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    @Inject
    lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var specificReplacementVMFactory: ISViewModelFactory<SpecificReplacementVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory is passed as a lambda, so the lateinit field is only read when the delegate asks
     * for it and not while the activity is being constructed.
     */
    val vm by ViewModelDelegate(SpecificReplacementVM::class.java, { specificReplacementVMFactory }, false)

    /**
     * The top navigation view model has no injected ISViewModelFactory, so one is wrapped around
     * the injected factory, which is given this activity.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    private val pickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    /**
     * The effect subscription made on create is added here, and this container is disposed on
     * ON_DESTROY.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_STOP, CompositeDisposable())
    }

    /**
     * Every id goes through longExtra, so an absent or non-numeric extra reaches the component as
     * -1. When the intent carries no flow type, the component gets FlowType.UnfoundFlow.
     */
    override fun inject(savedInstanceState: Bundle?, parent: SpecificReplacementComponent.Parent) {
        parent.specificReplacementComponentFactory()
            .create(
                OmegaStateTransitionerModule(BatchId(intent.longExtra("batch_id")), null, this),
                intent.longExtra("order_delivery_id"),
                intent.longExtra("order_item_id"),
                intent.getFlowType() ?: FlowType.UnfoundFlow
            )
            .inject(this)
    }

    // Reads a long extra that may have been stored as a Long or as a numeric String; -1 when absent or invalid.
    private fun Intent.longExtra(key: String): Long =
        extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L

    /**
     * Runs from the create callback, so the injected fields and view models are available here.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        screen.setContent("specificReplacement") {
            // Each state starts from an empty default, so the scaffold can draw before any view
            // model has emitted.
            val viewState by vm.viewState.subscribeAsState(SpecificReplacementState())
            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            val navigationViewState by pickingFlowNavigationVM.viewState.subscribeAsState(NavigationViewState(null, null))

            SpecificReplacementScaffold(
                viewState.uiState,
                topNavViewState,
                navigationViewState
            )
        }

        val team = Codeowner_sharedshopper_picking_specific_replacementimpl.CODEOWNER
        // Uses the team logger when a codeowner is defined for this module, and TimberLogger
        // otherwise.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are moved to the main thread before being forwarded to the navigation view
        // model. An error is logged, and under Rx rules it also ends this subscription, so later
        // effects are not forwarded.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is SpecificReplacementEffect.ForwardFlowNavigationEvent -> {
                            pickingFlowNavigationVM.processInput(effect.navigationEvent)
                        }
                    }
                },
                { throwable -> logger.e(throwable) }
            )

        // Attached on create, so the navigation observer receives this activity's later lifecycle
        // events.
        lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

        // Sent after the effect subscription exists, so the subscriber is already attached when
        // the view model handles the load.
        vm.processInput(SpecificReplacementEvent.ScreenLoad())

        // The batch id is read again from the intent with the same -1 fallback used for injection.
        topNavVM.setupUnfoundFlowMenu(intent.longExtra("batch_id"))
    }

    override fun onStop() {
        // Sent on every stop, including when the app goes to the background, and before the
        // superclass stop runs.
        vm.processInput(SpecificReplacementEvent.ScreenClosed())
        super.onStop()
    }
}
