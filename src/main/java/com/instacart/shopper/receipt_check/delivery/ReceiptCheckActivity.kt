/*
 * Hosts the receipt-check screen: it reads intent extras to build its dependency graph, renders
 * the Compose UI from the view model's state, and turns the view model's effects into camera
 * launches, scanner launches, error dialogs or finishing. User input, back presses, camera results
 * and scanner results all reach the view model through a single event stream. That stream opens
 * with a ScreenLoad event followed by relay events. The lateinit fields are assigned in inject and
 * read later by the lifecycle observer and the view model delegates, so inject must run before
 * them.
 */
package com.instacart.shopper.receipt_check.delivery

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import com.google.android.play.core.splitcompat.SplitCompat
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.delivery.receipt.ReceiptScan
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.receipt_check.AnalyticsCameraType
import com.instacart.shopper.receipt_ocr.BlinkOcrResults
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.AssistedViewModelDelegate
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.io.File
import timber.log.Timber

class ReceiptCheckActivity : BaseActivity<ReceiptCheckComponent.Parent>(), NamedScreen {

    /**
     * Reading any of these before inject assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var vmFactory: ReceiptCheckVM.Factory
    lateinit var screen: ScreenComponent
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory lambda reads topNavFactory only when the view model is first created, so that
     * must happen after inject.
     */
    private val topNavVM by ViewModelDelegate(TopNavComposeVM::class.java, factory = {
        ISViewModelFactory {
            topNavFactory.create(this)
        }
    }, false)
    /**
     * Every subscription made in the lifecycle observer is added here, and the container is handed
     * to LifecycleDisposable for ON_DESTROY.
     */
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * vmFactory builds the view model with a SavedStateHandle, so it must be assigned before the
     * first access.
     */
    private val viewModel by AssistedViewModelDelegate(ReceiptCheckVM::class.java) { handle: SavedStateHandle ->
        vmFactory.create(handle)
    }
    /**
     * A PublishRelay drops anything accepted while it has no subscriber, so events sent before the
     * merge in the observer subscribes are lost.
     */
    private val events = PublishRelay.create<ReceiptCheckEvent>()
    /**
     * Becomes false in inject when a saved bundle is present, which marks a restored instance.
     */
    private var freshStart = true

    /**
     * registerForActivityResult is called during construction because launchers must be registered
     * before the activity reaches STARTED.
     */
    private val cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val imagePaths = result.data?.extras?.let {
            BundleExt.getParcelableArrayListCompat(it, "image_paths", Uri::class.java)
        }
        val ocrResults = result.data?.extras?.let {
            BundleExt.getParcelableCompat(it, "ocr_results", BlinkOcrResults::class.java)
        }
        // With no OCR extra, photos is null when there are no image_paths, and each Uri becomes
        // its path or, when the path is null, its full string.
        if (ocrResults == null) {
            events.accept(
                ReceiptCheckEvent.CameraResult(
                    photos = imagePaths?.mapTo(ArrayList()) { ReceiptScan(it.path ?: it.toString()) },
                    cameraOcrResults = null,
                    analyticsCameraType = AnalyticsCameraType.NON_OCR_SINGLE_CAPTURE_CAMERA_SCREEN,
                    analyticsCpuPowerIndex = null,
                )
            )
        } else {
            val images = ocrResults.imagePaths.mapTo(ArrayList()) { uri ->
                require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
                val path = requireNotNull(uri.path) { "Uri path is null: $uri" }
                ReceiptScan(File(path).path)
            }
            events.accept(
                ReceiptCheckEvent.CameraResult(
                    photos = images,
                    cameraOcrResults = ocrResults.result,
                    analyticsCameraType = AnalyticsCameraType.OCR_INSTACART_BLINK_CAMERA_SCREEN,
                    analyticsCpuPowerIndex = ocrResults.ocrCpuPowerIndex
                )
            )
        }
    }

    /**
     * The barcode is null without a scan_result extra, and its format may be null on its own.
     */
    private val scannerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val barcodeResult = result.data?.getStringExtra("scan_result")?.let { code ->
            ISBarcode(code, result.data?.getStringExtra("scan_result_format"))
        }
        // Only RESULT_OK sends an event, and that event can still carry a null barcode.
        if (result.resultCode == Activity.RESULT_OK) {
            events.accept(ReceiptCheckEvent.ScannerResult(barcodeResult))
        }
    }

    init {
        // The callback replaces the default back handling, so back never finishes the activity
        // directly; only a Finish effect from the view model closes it.
        onBackPressedDispatcher.addCallback(this) {
            events.accept(ReceiptCheckEvent.Back())
        }
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ReceiptCheck.DeliveryList

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // A failure here is logged and swallowed so that the activity keeps starting.
        try {
            SplitCompat.installActivity(this)
        } catch (t: Throwable) {
            Timber.e(t, "ReceiptCheck: Error in SplitCompat.installActivity")
        }
    }

    override fun inject(savedState: Bundle?, component: ReceiptCheckComponent.Parent) {
        val factory = component.receiptCheckComponent()
        // A null bundle means a fresh start, which later sets the ScreenLoad flag to false.
        freshStart = savedState == null

        // For example, 42L or "42" gives 42, while "abc" or a missing extra gives -1.
        val batchIdRaw: Long = when (val raw = intent.extras?.get("batch_id")) {
            is Long -> raw
            is String -> raw.toLongOrNull() ?: -1
            else -> -1L
        }
        val batchId = BatchId(batchIdRaw)
        // A missing screen_key defaults to the ReceiptCheck key, but a key that matches no entry
        // makes first throw NoSuchElementException.
        val omegaScreen = OmegaState.Screen.entries.first {
            it.key == (intent.getStringExtra("screen_key") ?: OmegaState.Screen.ReceiptCheck.key)
        }

        // A missing or non-numeric order_delivery_id becomes -1. A missing batch_support_type, or a
        // name that isn't a constant, falls back to UNKNOWN.
        val receiptCheckComponent = factory.create(
            OmegaStateTransitionerModule(batchId, omegaScreen, this),
            when (val id = intent.extras?.get("order_delivery_id")) {
                is Long -> id
                is String -> id.toLongOrNull()
                else -> null
            } ?: -1L,
            intent?.extras?.getString("batch_support_type")
                ?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } }
                ?: BatchSupportType.UNKNOWN
        )

        // These values come from the graph built above and fill the lateinit fields that the
        // delegates and the observer read.
        vmFactory = receiptCheckComponent.vmFactory()

        intentProvider = receiptCheckComponent.intentProvider()

        screen = ScreenComponent(this, receiptCheckComponent.rouletteGateScreenTraceComposition())

        topNavFactory = receiptCheckComponent.topNavVMFactory()
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {

        // Until the streams emit, both states show their default-constructed values. remember
        // keeps one eventConsumer per viewModel across recompositions.
        screen.setContent("ReceiptCheck") {
            val state = viewModel.viewState.subscribeAsState(ReceiptCheckState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            ReceiptCheckScreen(
                state = state.value.uiState,
                topNavViewState = topNavState.value,
                eventConsumer = remember(viewModel) { viewModel::processInput },
            )
        }
        // Effects are handled on the main thread because they start activities and show dialogs. A
        // stream error goes to unhandleableError instead.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is ReceiptCheckEffect.Finish -> finish()
                        is ReceiptCheckEffect.StartCamera -> cameraResult.launch(intentProvider.intentFor(effect.route))
                        is ReceiptCheckEffect.StartScanner -> scannerResult.launch(intentProvider.intentFor(effect.route))
                        is ReceiptCheckEffect.Error -> showIDSError(effect.throwable)
                    }
                },
                { unhandleableError(it) }
            )
            .addTo(disposable)

        // ScreenLoad is emitted before any relay event. Its flag is true only after restoring saved
        // state, not on a fresh start.
        Observable.merge(Observable.just(ReceiptCheckEvent.ScreenLoad(freshStart.not())), events)
            .subscribe({ viewModel.processInput(it) }, { showIDSError(it) })
            .addTo(disposable)

        // The batch ID and support type are parsed again here, the same way as in inject, so the
        // top bar is bound to the same batch.
        topNavVM.processInput(
            event = TopNavEvent.BindActiveBatch(
                batchId = when (val id = intent.extras?.get("batch_id")) {
                    is Long -> id
                    is String -> id.toLongOrNull() ?: -1
                    else -> -1
                },
                batchSupportType = intent?.extras?.getString("batch_support_type")
                    ?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } }
                    ?: BatchSupportType.UNKNOWN,
            )
        )
    }
}
