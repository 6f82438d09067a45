/*
 * Hosts a product-scanning screen: it builds the task-platform dependency graph from intent
 * extras, renders a Compose scaffold from the state of two view models, and routes barcode scans
 * and navigation effects through RxJava. The batch id comes from the "batch_id" extra, read as a
 * Long or as a String parsed to Long, and falls back to -1. On create, the content is set first,
 * then the effect subscription, a ScreenLoad event, the top-nav event and the barcode
 * subscription. Both subscriptions go into one CompositeDisposable that is handed to
 * LifecycleDisposable with ON_DESTROY.
 */
package com.instacart.shopper.task.platform.productScan

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.instacart.shopper.task.platform.TaskPlatformComponent
import com.instacart.shopper.task.platform.businessEntityId
import com.instacart.shopper.task.platform.featureId
import com.instacart.shopper.task.platform.getOmegaTransitionerConfig
import com.instacart.shopper.task.platform.getTaskPlatformNavEvent
import com.instacart.shopper.task.platform.imageConfig
import com.instacart.shopper.task.platform.taskActionId
import com.instacart.shopper.task.platform.taskId
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ProductScanActivity : BaseActivity<TaskPlatformComponent.Parent>(), Trackable {

    @Inject lateinit var productScanVMFactory: ISViewModelFactory<ProductScanVM>
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var screen: ScreenComponent
    @Inject lateinit var scanActions: ScanActionsImpl

    /**
     * The factory is passed as a lambda, so the lateinit topNavFactory is read only when that
     * lambda runs.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, { ISViewModelFactory { topNavFactory.create(this) } }, false)
    val vm: ProductScanVM by ViewModelDelegate(ProductScanVM::class.java, { productScanVMFactory }, false)
    /**
     * The composite is registered with this activity's lifecycle at construction, with ON_DESTROY
     * as the event, before any subscription is added.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@ProductScanActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    override fun inject(savedInstanceState: Bundle?, baseParent: TaskPlatformComponent.Parent) {
        // Batch id example: a Long extra of 7 gives 7, a String extra of "42" gives 42, and a
        // missing or non-numeric extra gives -1. The same expression is repeated for the
        // transitioner module and the component, so both get the same value. A missing
        // "workflow_state_name" defaults to "item_scanner_finder".
        baseParent!!.taskPlatformComponent()
                .create(
                    omegaTransitionerModule = OmegaStateTransitionerModule(
                        batchId = BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L),
                        screen = OmegaState.Screen.TaskPlatformItemScannerFinder,
                        activity = this,
                        config = getOmegaTransitionerConfig()
                    ),
                    batchId = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L,
                    taskId = intent.taskId(),
                    businessEntityId = intent.businessEntityId(),
                    taskActionId = intent.taskActionId(),
                    workflowStateName = intent.getStringExtra("workflow_state_name") ?: "item_scanner_finder",
                    featureId = intent.featureId(),
                    imageConfig = intent.imageConfig()
                )
                .inject(this)
    }

    init {
        cameraPermissionObserver({
            granted {}
            denied {}
        })
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("task_platform.item_scanner_finder") {
            // Until the view model emits, the screen renders the default ProductScanState, and the
            // top bar renders the default TopNavViewState.
            val state by vm.viewState.subscribeAsState(ProductScanState())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            val barcodeIntent = state.barcodeIntent
            val scanDeveloper = state.scanDeveloper
            // The spec is rebuilt on each recomposition. The intent's non-null extras are the send
            // params; with no extras they are empty.
            val spec = BarcodeScanViewSpec(scanActions, SimpleScanSendParamsEmitter(intent.extras?.toMap().orEmpty().filterValues { it != null } as Map<String, Any>), barcodeIntent, developer = scanDeveloper)
            ProductScanScaffold(state, topNavState, spec, vm::processInput)
        }

        // Team-specific logger when a code owner is registered, otherwise the default one
        val team = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are moved to the main thread before startActivity is called. An error is logged
        // and ends this subscription, so later effects are not received.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect: ProductScanEffect ->
                when (effect) {
                    is ProductScanEffect.Navigate -> {
                        startActivity(intentProvider.intentFor(effect.route))
                    }
                }
            }, { logger.e(it) })

        // This is sent only after the effect subscription exists, so an effect emitted while
        // handling ScreenLoad has a subscriber.
        vm.processInput(ProductScanEvent.ScreenLoad())

        // The top bar gets the same batch id as the injected component, including the -1 fallback.
        topNavVM.processInput(getTaskPlatformNavEvent(
            intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        ))

        // Each scanned barcode becomes a BarcodeScan event. There is no observeOn here, so
        // processInput runs on whatever thread barcodeStream emits on. Stream errors are logged as
        // warnings and end the subscription.
        disposables += scanActions.barcodeStream
            .map { ProductScanEvent.BarcodeScan(it) }
            .subscribe(
                { vm.processInput(it) },
                { logger.w(it) }
            )
    })

    /**
     * Unlike the scan spec's params, these properties come from the extras without the null
     * filter.
     */
    override fun screenEvent(action: String) = AnalyticsEvent("task_platform.item_scanner_finder", action, intent.extras?.toMap().orEmpty())
}
