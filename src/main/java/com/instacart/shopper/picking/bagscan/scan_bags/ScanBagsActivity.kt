/*
 * Runs the bag-scanning screen. It builds its dependency graph from intent extras, draws the
 * Compose scaffold from the ScanBagsVM and top-bar view states, and sends UI events and scanned
 * barcodes into the view model. It watches the view model's effect stream on the main thread and
 * turns each effect into an action: opening help, launching the missing-bag and force-mark screens
 * and feeding their results back as events, dialing, orientation, plain navigation, or finishing
 * with RESULT_OK. Batch id, delivery id, flow type and screen are re-read from the intent on every
 * access. All Rx subscriptions go into one CompositeDisposable bound to ON_DESTROY.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.getLongValue
import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagscanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationLauncherImpl
import com.instacart.shopper.permissions.ISPermissionListener
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.ForceMarkBagLocation
import com.instacart.shopper.picking.bagscan.ForceMarkBags
import com.instacart.shopper.picking.bagscan.ReportMissingBags
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
 * Serves as the permission listener, the batch-support source for help and the top bar, and the
 * analytics screen-event source for this screen.
 */
class ScanBagsActivity :
    BaseActivity<ScanBagsComponent.ScanBagsParent>(),
    ISPermissionListener,
    BatchSupportable,
    Trackable {

    @Inject
    internal lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    private val lifecycleDialogManager: ISDialogManagerLifecycleIFace by lazy {
        // The factory has to be injected before the dialog manager is created.
        dialogManagerLifecycleFactory
        ISDialogManagerLifecycle(this)
    }

    /**
     * The first read builds the lazy lifecycle dialog manager, and later reads reuse that same
     * holder.
     */
    override val dialogManager: ISDialogManager?
        get() = lifecycleDialogManager.dialogManager

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ScanBagsVM>

    @Inject
    lateinit var orientationLauncher: OrientationLauncherImpl

    @Inject lateinit var analytics: BagScanAnalyticsImpl

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    lateinit var scanActions: ScanActionsImpl

    /**
     * The LifecycleDisposable is created with the ON_DESTROY event while the activity is being
     * constructed, so it is in place before onCreate adds any subscription.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The factory is passed as a lambda so vmFactory is read only when the view model is first
     * used. Reading the lateinit field before injection would throw
     * UninitializedPropertyAccessException.
     */
    val viewModel: ScanBagsVM by ViewModelDelegate(ScanBagsVM::class.java, { vmFactory }, false)
    /**
     * Builds the top-bar view model through topNavFactory with this activity as its argument,
     * again deferred until first use.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    init {
        this.cameraPermissionObserver() {
            granted { }
            denied { }
        }
    }

    /**
     * AndroidX requires result launchers to be registered before the activity is started, which is
     * why this is a field initializer. Both the UnableToScan and ForceMarkBagLocation effects
     * launch through this launcher, so either screen returning RESULT_OK produces the same
     * ForceMarkActivityResult event. Any other result code is dropped.
     */
    private val forceMarkResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.processInput(Event.ForceMarkActivityResult())
            }
        }

    /**
     * A result reaches the view model only in the SCANOUT or LMD_BAG_SCANOUT flows, only with
     * RESULT_OK, and only when the count extra is present as a String. For example, a PICKUP flow
     * that returns OK sends nothing.
     */
    private val missingBagResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if ((flowType == BagScanFlowType.SCANOUT || flowType == BagScanFlowType.LMD_BAG_SCANOUT) && result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("bag_scan_missing_bags_count")
                    ?.let { viewModel.processInput(Event.MissingBagActivityResult(it)) }
            }
        }

    // Logger of the team that owns bag scanning, falling back to the default logger.
    private val logger: Logger
        get() {
            val team = Codeowner_sharedshopper_picking_bagscanimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    /**
     * Every argument comes from the intent getters below, so the extras must be present before
     * injection. The transitioner config flag is true only for the ScanningBags screen. A missing
     * or unknown screen_key gives a null screen and therefore false.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ScanBagsComponent.ScanBagsParent) {
        parent.scanBagsComponent()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(batchId),
                    screen,
                    this,
                    OmegaStateTransitionerConfig(screen == OmegaState.Screen.ScanningBags)
                ),
                orderDeliveryId,
                flowType
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // State() and TopNavViewState() are shown until each stream emits for the first time. The
        // scaffold gets processInput directly, so UI events skip the activity.
        setContent {
            val viewState = viewModel.viewState.subscribeAsState(initial = State())
            val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())

            ScanBagsScaffold(
                viewState.value,
                topNavViewState.value,
                viewModel::processInput
            )
        }

        // Effects are observed on the main thread because they start activities, set results and
        // finish. Stream errors are logged, and the subscription is released with the others on
        // destroy.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is Effect.GoToHelp -> {
                            // The help center opens with the screen and access point that the
                            // SCAN_BAG support type carries.
                            startActivity(
                                intentProvider.intentFor(
                                    Route.HelpCenter.Screen(
                                        screenName = batchSupportType.screen,
                                        grouping = batchSupportType.accessPoint
                                    )
                                )
                            )
                        }
                        is Effect.MissingBags -> {
                            // screen?.key is null when the intent's screen_key matched no screen
                            // entry.
                            missingBagResult.launch(
                                intentProvider.intentFor(
                                    ReportMissingBags(
                                        batchId,
                                        orderDeliveryId,
                                        flowType,
                                        screen?.key
                                    )
                                )
                            )
                        }
                        is Effect.UnableToScan -> {
                            forceMarkResult.launch(
                                intentProvider.intentFor(
                                    ForceMarkBags(
                                        batchId,
                                        orderDeliveryId,
                                        flowType,
                                        screen?.key
                                    )
                                )
                            )
                        }
                        is Effect.CallDispatch -> {
                            launchPhoneDialer(effect.phoneUri)
                        }
                        is Effect.Orientation -> {
                            // No orientation is launched when the effect carries no id.
                            effect.orientationId?.let { orientationLauncher.launchOrientationFor(it, this) }
                        }
                        is Effect.Navigate -> {
                            startActivity(intentProvider.intentFor(effect.route))
                        }
                        is Effect.FinishScanOut -> {
                            // The result is set before finishing so that the calling activity
                            // receives RESULT_OK.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        is Effect.Error -> logger.w(null)
                        is Effect.ForceMarkBagLocation -> {
                            forceMarkResult.launch(
                                intentProvider.intentFor(
                                    ForceMarkBagLocation(
                                        batchId,
                                        orderDeliveryId
                                    )
                                )
                            )
                        }
                    }
                },
                { logger.e(it) }
            ).addTo(disposables)

        // The view model gets the same scanActions instance whose barcodeStream is subscribed at
        // the end of this method. This input is sent after the effect subscription is in place.
        viewModel.processInput(Event.ScreenLoad(scanActions))

        // The load-package flow gets a custom bar with a call button and an overflow menu with
        // safety tools and chat but no batch details. Every other flow uses the standard
        // active-batch bar.
        if (flowType == BagScanFlowType.SCAN_LOAD_PACKAGE) {
            topNavVM.processInput(
                TopNavEvent.BindCustom(
                    start = MenuIcon.Call,
                    end = MenuIcon.Overflow(
                        batchId = batchId,
                        batchSupportType = batchSupportType,
                        withSafetyTools = true,
                        withChat = true,
                        withBatchDetails = false,
                        onClickCallBack = null
                    ),
                )
            )
        } else {
            topNavVM.processInput(TopNavEvent.BindActiveBatch(batchId, batchSupportType))
        }

        // Every scanned barcode becomes a BarcodeScanned input. Stream errors are logged as
        // warnings instead of reaching the view model.
        disposables += scanActions
            .barcodeStream
            .map { Event.BarcodeScanned(it) }
            .subscribe({ input -> viewModel.processInput(input) }, { logger.w(it) })
    }

    override fun onPermissionGranted(permission: String) {
    }

    override fun onPermissionDenied(permission: String) {
    }

    /**
     * batch_id is -1 and order_delivery_id is whatever getLongValue returns when the extras are
     * missing, so events from a bad intent still send numbers.
     */
    override fun screenEvent(action: String): AnalyticsEvent {
        // Fails fast when analytics has not been injected yet.
        analytics
        val payload = mapOf(
            "batch_id" to batchId,
            "order_delivery_id" to orderDeliveryId
        )
        return AnalyticsEvent(
            event = "delivery.scan_bags",
            action = action,
            properties = payload
        )
    }

    /**
     * This fixed type supplies the help-center screen, the access point and the top-bar support
     * type.
     */
    override val batchSupportType: BatchSupportType = BatchSupportType.SCAN_BAG

    /**
     * A Long extra is used as it is. A String extra is parsed, so "42" gives 42 and "abc" gives
     * -1. Any other type, such as an Int 42, or a missing extra also gives -1.
     */
    val batchId: Long
        get() = when (val batchId: Any? = intent.extras?.get("batch_id")) {
            is Long -> batchId
            else -> (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        }

    /**
     * A missing extra gives PICKUP. A string that names no BagScanFlowType constant makes valueOf
     * throw IllegalArgumentException.
     */
    val flowType: BagScanFlowType
        get() = intent.getStringExtra("bag_scan_flow_type")?.let {
            BagScanFlowType.valueOf(it)
        } ?: BagScanFlowType.PICKUP

    val orderDeliveryId: Long
        get() = getLongValue("order_delivery_id", intent)

    val screen: OmegaState.Screen?
        get() {
            val screenKey = intent.getStringExtra("screen_key")
            // Searches the screen entries in order and returns the first whose key equals the
            // extra, or null when none matches.
            return OmegaState.Screen.entries.find { it.key == screenKey }
        }
}
