/*
 * Runs the barcode-not-found screen while picking an item. It builds its dependencies from the
 * intent extras and draws a Compose scaffold from the screen view model and the top nav view
 * model. It turns the screen view model's one-off effects into navigation, closing the screen, or
 * events forwarded to the picking flow navigation view model. Results from the force-mark screen
 * come back through a launcher set up when the activity is constructed, and they feed
 * FinishForceMark back into the screen view model.
 */
package com.instacart.shopper.picking.barcode.not.found

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_barcode_not_foundimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.flows.navigation.core.getItemPickingType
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

class BarcodeNotFoundActivity :
    BaseActivity<BarcodeNotFoundComponent.Parent>(),
    NamedScreen {

    override val analyticsScreen = AnalyticsScreen.CorePicking.OrderItem.BarcodeNotFound

    @Inject
    lateinit var barcodeNotFoundVMFactory: ISViewModelFactory<BarcodeNotFoundVM>
    /**
     * The lambda defers reading the lateinit factory until the view model is first used, so vm
     * must not be touched before inject has filled barcodeNotFoundVMFactory.
     */
    private val vm: BarcodeNotFoundVM by ViewModelDelegate(BarcodeNotFoundVM::class.java, { barcodeNotFoundVMFactory }, false)

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, {
        // Wraps topNavFactory.create(this) in an ISViewModelFactory so the top nav view model is
        // built with this activity as its argument.
        ISViewModelFactory { topNavFactory.create(this) }
    }, false)

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(PickingFlowNavigationVM::class.java, {
        pickingFlowNavigationVMFactory
    }, false)

    @Inject
    lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    /**
     * Both flowSource and flowType are required. If either is missing, the extras are logged and
     * the activity finishes without injecting, which leaves every lateinit field unset. Each id
     * extra is accepted as a Long or a numeric String; anything else becomes -1. For example, "42"
     * gives 42, while "abc" or a missing key gives -1. batch_id is parsed twice: once wrapped in
     * BatchId for the transitioner module and once as a plain Long.
     */
    override fun inject(savedInstanceState: Bundle?, component: BarcodeNotFoundComponent.Parent) {
        val flowSource = intent.getFlowSource()
        val flowType = intent.getFlowType()
        if (flowSource != null && flowType != null) {
            component.barcodeNotFoundComponentFactory().create(
                OmegaStateTransitionerModule(
                    intent.extras?.get("batch_id").let { it as? Long ?: (it as? String)?.toLongOrNull() ?: -1L }.let(::BatchId),
                    null,
                    this,
                ),
                intent.extras?.get("shopper_order_item_id").let { it as? Long ?: (it as? String)?.toLongOrNull() ?: -1L },
                intent.extras?.get("batch_id").let { it as? Long ?: (it as? String)?.toLongOrNull() ?: -1L },
                intent.extras?.get("order_delivery_id").let { it as? Long ?: (it as? String)?.toLongOrNull() ?: -1L },
                flowSource,
                flowType,
                intent.getItemPickingType(),
            ).inject(this)
        } else {
            val team = Codeowner_sharedshopper_picking_barcode_not_foundimpl.CODEOWNER
            // A null team falls back to TimberLogger. A non-null team with no entry in
            // teamTimberLoggers throws at the !!.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("BarcodeNotFoundActivity: Flow data missing. Intent extras: ${intent.extras}")
            finish()
        }
    }

    private lateinit var forcemarkResult: ActivityResultLauncher<Intent>

    /**
     * Android requires result launchers to be registered before the activity reaches STARTED, so
     * registration happens at construction time rather than in a later callback.
     */
    init {
        forcemarkResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK finishes the force mark. A cancelled or other result leaves the
                // screen state unchanged.
                vm.processInput(BarcodeNotFoundEvent.FinishForceMark)
            }
        }
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver onCreate@{
        screen.setContent("barcodeNotFound") {
            // Until the view models emit, the scaffold renders from default BarcodeNotFoundState
            // and TopNavViewState instances.
            val vs = vm.viewState.subscribeAsState(BarcodeNotFoundState())
            val topNavVS = topNavVM.viewState.subscribeAsState(TopNavViewState())
            BarcodeNotFoundScaffold(
                state = vs.value,
                topNavViewState = topNavVS.value
            )
        }

        val team = Codeowner_sharedshopper_picking_barcode_not_foundimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because the handlers start activities and call
        // finish. An error is passed to logger.e, and under RxJava rules it also ends this
        // subscription, so no later effects are handled.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    when (event) {
                        // The force mark screen reports back through forcemarkResult when the
                        // use case asks for a result.
                        is BarcodeNotFoundEffect.NavigateToRouteWithResult -> {
                            forcemarkResult.launch(intentProvider.intentFor(event.route))
                        }
                        is BarcodeNotFoundEffect.NavigateToRoute -> {
                            startActivity(intentProvider.intentFor(event.route))
                        }
                        // A refused force mark leaves the screen as it is.
                        BarcodeNotFoundEffect.ForceMarkNotAllowed -> Unit
                        BarcodeNotFoundEffect.CloseScreen -> {
                            finish()
                        }
                        is BarcodeNotFoundEffect.ForwardFlowNavigationEvent -> {
                            // Flow-level navigation is not handled here. The event is passed to
                            // the shared picking flow navigation view model.
                            pickingFlowNavigationVM.processInput(event.navigationEvent)
                        }
                    }
                },
                logger::e
            )

        lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

        // ScreenLoad is sent only after the effect subscription exists, so any effects it triggers
        // already have a subscriber.
        vm.processInput(BarcodeNotFoundEvent.ScreenLoad)
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId = intent.extras?.get("batch_id").let { it as? Long ?: (it as? String)?.toLongOrNull() ?: -1L },
                batchSupportType = intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN,
            )
        )
    }

}
