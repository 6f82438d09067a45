/*
 * Hosts the partial-replacement introduction screen in the picking flow. inject reads ids and the
 * flow source and type from the intent and builds a per-screen component, which supplies the
 * factories and observers kept in the lateinit fields. The creation observer then renders a
 * Compose scaffold from three view-model state streams. It routes effects from vm either to
 * finish() or into the shared picking-flow navigation view model. vm also receives load, start and
 * close events from the lifecycle, so the factory fields must be assigned before any view model is
 * first touched.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_partial_replacement_introductionimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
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

class PartialReplacementIntroductionActivity : BaseActivity<PartialReplacementIntroductionComponent.Parent>() {

    /**
     * Assigned on both paths of inject, including the early-exit path when flow data is missing.
     */
    lateinit var errorLogger: PickingFlowErrorLoggerImpl
    lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver
    lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    lateinit var screen: ScreenComponent
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var vmFactory: ISViewModelFactory<PartialReplacementIntroductionVM>

    /**
     * The factory lambda reads vmFactory only when vm is first accessed, so inject must have set
     * it by then or lateinit access throws.
     */
    val vm: PartialReplacementIntroductionVM by ViewModelDelegate(
        PartialReplacementIntroductionVM::class.java,
        { vmFactory },
        false
    )
    /**
     * Builds its factory on demand by passing this activity to topNavFactory.create, so
     * topNavFactory has the same ordering need as vmFactory.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    // Cleared when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The block runs at creation and draws on fields set in inject.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        // The string is the key this screen's content is registered under in ScreenComponent.
        screen.setContent("partialReplacementIntroduction") {
            // Each stream gets a default initial value so the first composition can render before
            // anything is emitted; navigation starts as NavigationViewState(null, null).
            val partialReplacementState by vm.viewState.subscribeAsState(PartialReplacementIntroductionState())
            val toolbarState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            val navigationState by pickingFlowNavigationVM.viewState.subscribeAsState(NavigationViewState(null, null))
            PartialReplacementIntroductionScaffold(
                uiState = partialReplacementState.uiState,
                topNavViewState = toolbarState,
                navigationViewState = navigationState
            )
        }

        val team = Codeowner_sharedshopper_picking_partial_replacement_introductionimpl.CODEOWNER
        // With a code owner set, teamTimberLoggers must hold an entry for it, because the !!
        // throws on a missing key; with no owner, the shared TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are handled on the main thread; flow steps go to the navigation VM. An error is logged and
        // ends this subscription, so later effects from vm are no longer forwarded.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        // CloseScreen only finishes the activity; onStop then still sends
                        // ScreenClosed to vm.
                        PartialReplacementIntroductionEffect.CloseScreen -> finish()
                        is PartialReplacementIntroductionEffect.ForwardFlowNavigationEvent ->
                            pickingFlowNavigationVM.processInput(effect.navigationEvent)
                    }
                },
                { throwable -> logger.e(throwable) }
            )

        // Registering here lets the navigation observer follow this activity's lifecycle from
        // creation onward.
        lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)
        // Sent after the effect subscription exists, so effects emitted from then on are handled.
        vm.processInput(PartialReplacementIntroductionEvent.ScreenLoad)

        // Reads the batch id again from the intent; an absent or non-numeric extra gives -1.
        topNavVM.setupUnfoundFlowMenu(intent.longExtra("batch_id"))
    }

    /**
     * Ids come from longExtra, so a Long 42 or a String "42" both give 42, while a String "abc"
     * gives -1. An Int 42 also gives -1 because it fails the as? Long cast.
     */
    override fun inject(savedInstance: Bundle?, parent: PartialReplacementIntroductionComponent.Parent) {
        val batchId = intent.longExtra("batch_id")
        val orderDeliveryId = intent.longExtra("order_delivery_id")
        val orderItemId = intent.longExtra("order_item_id")
        val flowSource = intent.getFlowSource()
        val flowType = intent.getFlowType()
        // Without both values the component cannot be created, so the screen logs and closes
        // instead.
        if (flowSource == null || flowType == null) {
            errorLogger = PickingFlowErrorLoggerImpl()
            // The null check tests flowSource first, so when both are missing the message names
            // flowSource only.
            errorLogger.log(
                priority = Logger.Level.ERROR.priority,
                orderItemId = orderItemId,
                batchId = batchId,
                deliveryId = orderDeliveryId,
                message = "${if (flowSource == null) "flowSource" else "flowType"} is not passed in the intent and is null in PartialReplacementIntroductionActivity"
            )
            finish()
            // Returning here leaves every lateinit field except errorLogger unassigned.
            return
        }
        with(parent.partialReplacementIntroductionComponentFactory()) {
            // Wraps the raw batch id, possibly -1, in BatchId for the state transitioner, tied to
            // this activity.
            val transitionModule = OmegaStateTransitionerModule(BatchId(batchId), null, this@PartialReplacementIntroductionActivity)
            // Every factory, observer and screen object assigned below comes from this one
            // component instance.
            create(flowSource, flowType, transitionModule, orderDeliveryId, orderItemId).let {
                vmFactory = it.vmFactory()
                topNavFactory = it.toolbarFactory()
                pickingFlowNavigationVMFactory = it.pickingFlowNavigationVM()
                pickingFlowNavigationLifecycleObserver = PickingFlowNavigationLifecycleObserver(
                    activity = this@PartialReplacementIntroductionActivity,
                    intentProvider = it.intentProvider(),
                    orientations = it.orientations(),
                    itemMarkFoundControllerFactory = it.itemMarkFoundControllerFactory(),
                    omega = it.omegaStateTransitioner(),
                    pickingFlowErrorLogger = PickingFlowErrorLoggerImpl(),
                    router = it.pickingUtilRouter(),
                    preferencePickerHostFactory = it.preferencePickerHostFactory(),
                    factory = it.pickingFlowNavigationVM()
                )
                errorLogger = PickingFlowErrorLoggerImpl()
                // The screen trace composition comes from the same component, so the content
                // tracing in setContent uses this flow's configuration.
                screen = ScreenComponent(this@PartialReplacementIntroductionActivity, it.rouletteGateScreenTraceComposition())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called after super, so the view model hears ScreenStarted once the activity has started.
        vm.processInput(PartialReplacementIntroductionEvent.ScreenStarted)
    }

    override fun onStop() {
        // Sent before super.onStop so the view model is told of the close before the activity
        // finishes stopping.
        vm.processInput(PartialReplacementIntroductionEvent.ScreenClosed)
        super.onStop()
    }
}

// Reads an id extra stored either as a Long or as a numeric String; -1 when absent or not a number.
private fun Intent.longExtra(key: String): Long =
    (extras?.get(key) as? Long) ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
