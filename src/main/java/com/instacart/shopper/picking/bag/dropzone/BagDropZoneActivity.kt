/*
 * Shows the bag drop zone screen and wires it to its view models. inject builds the screen's
 * Dagger component from the parent component and sets the view model factories. The on-create
 * observer then renders the Compose scaffold from both view models' states and sends user input
 * and back presses to the bag drop zone view model as events. The batch id read from the intent is
 * used by both the state transitioner module and the top navigation binding.
 */
package com.instacart.shopper.picking.bag.dropzone

import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bag_dropzoneimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.p2l.PickToLightRouletteImpl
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

class BagDropZoneActivity : BaseActivity<BagDropZoneComponent.Parent>() {

    private lateinit var screen: ScreenComponent
    internal lateinit var topNavFactory: TopNavComposeVM.Factory
    internal lateinit var bagDropZoneVMFactory: ISViewModelFactory<BagDropZoneVM>
    /**
     * The factory is passed as a lambda, so it is only read when the delegate builds the view
     * model, and inject must have set bagDropZoneVMFactory by then.
     */
    private val vm: BagDropZoneVM by ViewModelDelegate(BagDropZoneVM::class.java, { bagDropZoneVMFactory }, false)
    protected val batchSupportType: BatchSupportType = BatchSupportType.BAG_CHECK
    /**
     * Built by passing this activity to the create method of topNavFactory, which inject also
     * sets.
     */
    protected val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    private val disposables = CompositeDisposable()

    init {
        // disposes [disposables] when the activity is destroyed
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        // While this callback is registered, back presses do not run the default finish behavior.
        // Each one becomes a backward Move with no target index, and the view model decides what
        // happens.
        onBackPressedDispatcher.addCallback(this) {
            vm.processInput(BagDropZoneEvent.Move(MoveType.BACKWARD, null))
        }
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        {
            screen.setContent("bagDropZone") {
                // Starts from an empty BagDropZoneState until the view model's stream emits, then
                // recomposes on each new state.
                val state by vm.viewState.subscribeAsState(BagDropZoneState())
                val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                BagDropZoneScaffold(
                    state,
                    topNavViewState,
                    vm::processInput,
                )
            }

            val team: Team? = Codeowner_sharedshopper_picking_bag_dropzoneimpl.CODEOWNER
            // Errors on the effect stream go to the team logger when a codeowner team is set, and
            // to TimberLogger otherwise.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Added to disposables so this subscription ends at ON_DESTROY.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect -> onEffect(effect) },
                    { logger.e(it) }
                )

            // ScreenLoad is sent on each onCreate, after the content and the effect subscription
            // are set up.
            vm.processInput(BagDropZoneEvent.ScreenLoad())
            // Binds the top bar to the same batch id with the BAG_CHECK support type, so a missing
            // batch_id sends -1.
            topNavVM.processInput(TopNavEvent.BindBatchCommon(getBatchId(), batchSupportType))
        },
        null
    )

    override fun inject(savedInstanceState: Bundle?, component: BagDropZoneComponent.Parent) {
        val componentFactory: PickToLightRouletteImpl =
            component.bagDropZoneComponentFactory()
        // Ties state transitions to this batch and the LeaveBags screen.
        val module = OmegaStateTransitionerModule(BatchId(getBatchId()), OmegaState.Screen.LeaveBags, this)
        // The cast requires the factory's client to be the app component implementation, and any
        // other type throws ClassCastException here.
        val appComponent = componentFactory.client as DaggerISAppComponent.ISAppComponentImpl
        val bagDropZoneComponent = DaggerISAppComponent.BagDropZoneComponent_9a1d10ccImpl(appComponent, module)
        bagDropZoneVMFactory = ISViewModelFactory(bagDropZoneComponent.bagDropZoneVMProvider)
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        screen = ScreenComponent(this@BagDropZoneActivity, appComponent.rouletteGateScreenTraceComposition())
    }

    private fun onEffect(effect: BagDropZoneEffect) {
        // no-op
    }

    /**
     * Accepts batch_id stored as a Long or as a numeric String. For example, "42" gives 42L, while
     * "abc" or a missing extra gives -1L.
     */
    private fun getBatchId(): Long =
        intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
}
