/*
 * Hosts the scan-bin screen. During injection it reads the flow source, the flow type and three id
 * extras from the launching intent, builds a scan-bin component from them, and stores the
 * factories for three view models plus a picking-flow navigation observer. When the create
 * observer runs, it sets Compose content fed by two view-state streams and forwards the scan-bin
 * view model's navigation effects to the picking-flow navigation view model. It then sends the
 * screen-load and top-nav bind events. The lateinit fields set in inject must be set before the
 * create observer reads them.
 */
package com.instacart.shopper.scanbin

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_scanbinimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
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

class ScanBinActivity : BaseActivity<ScanBinComponent.Parent>() {


    override fun inject(bundle: Bundle?, component: ScanBinComponent.Parent) {
        val source = intent.getFlowSource()
        val type = intent.getFlowType()

        // Without both values the activity finishes and returns before any factory, screen or
        // observer field is assigned.
        if (source == null || type == null) {
            teamLogger().e("ScanBinActivity: Missing flowSource=$source or flowType=$type, finishing.")
            finish()
            return
        }

        // Each id falls back to -1 when its extra is absent or unparsable. The batch id is read
        // twice: once for the state transitioner module and once for the params.
        val scanBinComponent = component
            .scanBinComponentFactory()
            .create(
                OmegaStateTransitionerModule(BatchId(longExtra(BATCH_ID, -1L)), null, this),
                ScanBinParams(
                    batchId = longExtra(BATCH_ID, -1L),
                    shopperOrderItemId = longExtra(ORDER_ITEM_ID, -1L),
                    deliveryId = longExtra(ORDER_DELIVERY_ID, -1L),
                    flowSource = source,
                    flowType = type
                )
            )

        scanBinVMFactory = scanBinComponent.scanBinVMFactory()

        topNavFactory = component.topNavComposeVMFactoryFactory()
        screen = ScreenComponent(this, component.rouletteGateScreenTraceComposition())

        pickingFlowNavigationVMFactory = component.pickingFlowNavigationVMFactory()

        // The observer gets the omega transitioner built for this batch's component. It is only
        // registered with the lifecycle later, in the create observer.
        pickingFlowNavigationLifecycleObserver = PickingFlowNavigationLifecycleObserver(
            activity = this,
            intentProvider = component.intentProvider(),
            orientations = component.orientations(),
            itemMarkFoundControllerFactory = component.itemMarkFoundControllerFactory(),
            omega = scanBinComponent.omegaStateTransitioner(),
            pickingFlowErrorLogger = PickingFlowErrorLoggerImpl(),
            router = component.pickingUtilRouter(),
            preferencePickerHostFactory = component.preferencePickerFactory(),
            factory = component.pickingFlowNavigationVMFactory()
        )
    }

    private lateinit var scanBinVMFactory: ISViewModelFactory<ScanBinVM>
    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the delegate
     * invokes it, not when the activity is constructed.
     */
    private val vm: ScanBinVM by ViewModelDelegate(ScanBinVM::class.java, { scanBinVMFactory }, false)

    private lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The top-nav factory needs the activity itself, so it is wrapped in an ISViewModelFactory
     * whose lambda calls create(this).
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    private lateinit var screen: ScreenComponent

    private lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    private val disposables = CompositeDisposable()

    private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    private lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

    /**
     * The LifecycleDisposable is set up during construction, so the subscriptions added to
     * disposables on create are tied to ON_DESTROY.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({

        screen.setContent("scanBin") {
            // Until the streams emit, the scaffold renders with a default ScanBinState and a
            // default TopNavViewState.
            val uiState by vm.viewState.subscribeAsState(ScanBinState())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            ScanBinScaffold(
                state = uiState.uiState,
                topNavViewState = topNavState
            )
        }

        val logger = teamLogger()
        // Effects are handled on the main thread, and stream errors go to the team logger captured
        // just above. ForwardFlowNavigationEvent is the only effect handled; its event is passed
        // unchanged to the navigation view model.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { effect ->
                when (effect) {
                    is ScanBinEffect.ForwardFlowNavigationEvent -> {
                        pickingFlowNavigationVM.processInput(effect.navigationEvent)
                    }
                }
            },
            { logger.e(it) })

        // The navigation observer is added after the effect subscription and before ScreenLoad is
        // sent.
        lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

        // ScreenLoad is sent only once the effect subscription is in place.
        vm.processInput(ScanBinEvent.ScreenLoad)

        // pass the correct topNav Binding via data
        val batchId = longExtra(BATCH_ID, -1L)
        // A missing extra or a string that names no constant gives UNKNOWN.
        val batchSupportType = intent?.extras?.getString("batch_support_type")
            ?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } }
            ?: BatchSupportType.UNKNOWN

        // For example, an intent with no batch_support_type and no batch_id binds the top nav with
        // batch -1 and UNKNOWN.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchSupportType))
    }, null)

    // Logger of the owning team, or the default logger when no team is set
    private fun teamLogger(): Logger {
        val team = Codeowner_sharedshopper_scanbinimpl.CODEOWNER
        // When a team is set but teamTimberLoggers has no entry for it, the !! throws instead of
        // falling back to TimberLogger.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    // Reads a Long extra, also accepting a numeric String
    private fun longExtra(key: String, defaultValue: Long): Long {
        // Only a Long or a String is accepted. A Long 42 gives 42, a String "42" gives 42, and a
        // String "abc" gives the default. An Int 42 is neither a Long nor a String, so it also
        // gives the default.
        return when (val value = intent.extras?.get(key)) {
            is Long -> value
            else -> {
                val longStr = intent.extras?.get(key) as? String ?: return defaultValue
                longStr.toLongOrNull() ?: defaultValue
            }
        }
    }

    /**
     * These are the intent extra keys for the batch, order item and delivery ids read through
     * longExtra.
     */
    companion object {
        private const val BATCH_ID = "batch_id"
        private const val ORDER_ITEM_ID = "shopper_order_item_id"
        private const val ORDER_DELIVERY_ID = "order_delivery_id"
    }
}
