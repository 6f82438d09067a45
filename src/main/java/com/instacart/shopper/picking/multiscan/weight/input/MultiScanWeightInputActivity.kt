/*
 * Hosts the multi-scan weight input screen. `inject` builds a Dagger component from the intent's
 * flow data and ids, and finishes the activity instead when flow source or type is missing. When
 * the activity is created, the `onCreateObserver` block renders the Compose scaffold from two view
 * models' states. It also forwards effects from `MultiScanWeightInputVM` to
 * `PickingFlowNavigationVM`, then sends `ScreenLoad` and binds the top nav to the batch. The view
 * models come from delegates whose lambdas read the injected factories, so those factories must be
 * injected before any view model is first used.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multiscan_weight_inputimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class MultiScanWeightInputActivity : BaseActivity<MultiScanWeightInputComponent.Parent>(), NamedScreen {
    override val analyticsScreen = AnalyticsScreen.CorePicking.OrderItem.MultiScan.WeightInput

    /**
     * The disposable is passed to `LifecycleDisposable` with `ON_DESTROY`, and it holds the effect
     * subscription made during creation.
     */
    private val disposables = CompositeDisposable()
        .also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var multiScanWeightInputVMFactory: ISViewModelFactory<MultiScanWeightInputVM>

    /**
     * The lambda reads the lateinit factory only when it runs, not while this property is being
     * initialized.
     */
    private val vm by ViewModelDelegate(MultiScanWeightInputVM::class.java, {
        multiScanWeightInputVMFactory
    }, false)

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Wraps `topNavFactory.create(this)` in an `ISViewModelFactory`, handing this activity to the
     * top nav view model.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    @Inject
    lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    @Inject
    lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

    private val pickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java, { pickingFlowNavigationVMFactory }, false
    )

    // Logger of the team owning this screen, falling back to the default Timber logger
    private val log: Logger
        get() {
            val team = Codeowner_sharedshopper_picking_multiscan_weight_inputimpl.CODEOWNER
            // A `CODEOWNER` with no entry in `teamTimberLoggers` throws here because of `!!`.
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    override fun inject(savedInstanceState: Bundle?, parent: MultiScanWeightInputComponent.Parent) {
        val flowSource = intent.getFlowSource()
        val flowType = intent.getFlowType()
        // If either value is null, the log records the raw extras and the item id, and the method
        // returns before `inject(this)`. Every `@Inject` field therefore stays unset on this path.
        if (flowSource == null || flowType == null) {
            log.e(
                "MultiScanWeightInputActivity: Flow data missing. Intent extras: ${intent.extras}",
                LogValue("shopper_order_item_id", intent.longExtra("shopper_order_item_id"))
            )
            finish()
            return
        }
        // Ids missing from the intent reach the component as -1. The batch id is read twice: once
        // wrapped in `BatchId` for the state transitioner module and once as a plain `Long`.
        parent.multiScanWeightInputComponentFactory().also { factory ->
            factory.create(
                flowSource,
                flowType,
                OmegaStateTransitionerModule(BatchId(intent.longExtra("batch_id")), null, this),
                intent.longExtra("batch_id"),
                intent.longExtra("order_delivery_id"),
                intent.longExtra("shopper_order_item_id")
            ).inject(this)
        }
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        {
            // Until their streams emit, the scaffold renders the default
            // `MultiScanWeightInputState` and `TopNavViewState`.
            screen.setContent("multiScanWeightInput") {
                MultiScanWeightInputScaffold(
                    vm.viewState.subscribeAsState(MultiScanWeightInputState()).value,
                    topNavVM.viewState.subscribeAsState(TopNavViewState()).value,
                )
            }
            // Effects are delivered on the main thread, where the flow navigation VM takes them.
            disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewEffect ->
                        when (viewEffect) {
                            is MultiScanWeightInputEffect.ForwardFlowNavigationEvent ->
                                pickingFlowNavigationVM.processInput(viewEffect.navigationEvent)
                        }
                        // The explicit `Unit` makes the lambda return `Unit` whatever the `when`
                        // evaluates to.
                        Unit
                    },
                    log.let { logger -> { throwable: Throwable -> logger.e(throwable) } }
                )
            // The navigation observer is registered only after the effect subscription exists.
            lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

            // `ScreenLoad` is sent after the effect subscription is in place.
            vm.processInput(MultiScanWeightInputEvent.ScreenLoad)
            // A missing batch_support_type or a name that matches no enum constant maps to UNKNOWN.
            topNavVM.processInput(
                TopNavEvent.BindBatchCommon(
                    intent.longExtra("batch_id"),
                    intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
                        ?: BatchSupportType.UNKNOWN,
                )
            )
        },
        null
    )
}

// Reads an id extra stored either as a Long or as a numeric String; -1 when absent or not a number
private fun Intent.longExtra(key: String): Long =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
