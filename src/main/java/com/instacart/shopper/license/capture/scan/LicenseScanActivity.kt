/*
 * Runs the driver's-license barcode scan screen and returns the scan to the activity that started
 * it. inject turns intent extras into a batch id, delivery id and screen, which are used to build
 * the dependency graph. On create, Compose content is bound to the view states of LicenseScanVM
 * and TopNavComposeVM. Screen load, scanned barcodes and resume are sent to LicenseScanVM as
 * events. Its view effects come back here to finish with a result, open a route, or launch the
 * refund-reasons screen, whose result is fed back to the VM as an ActivityResult event.
 */
package com.instacart.shopper.license.capture.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_license_captureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.permissions.ISPermissionHelper
import com.instacart.shopper.permissions.ISPermissionListener
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Acts as its own camera-permission listener and analytics source; the permission callbacks do
 * nothing, so denial is not reported to the view model.
 */
class LicenseScanActivity : BaseActivity<LicenseScanComponent.Parent>(), ISPermissionListener, Trackable {
    @Inject lateinit var vmFactory: ISViewModelFactory<LicenseScanVM>

    @Inject lateinit var intentProvider: DefaultIntentProvider

    @Inject lateinit var scanActions: ScanActionsImpl

    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Created through a factory that receives this activity, so the top-nav VM is tied to this
     * screen.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate<LicenseScanActivity, TopNavComposeVM>(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    private val viewModel: LicenseScanVM by ViewModelDelegate<LicenseScanActivity, LicenseScanVM>(LicenseScanVM::class.java, { vmFactory }, false)

    // Cleared when the activity is destroyed
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Built during construction with this activity as both host and listener; permission is only
     * requested later, from onStart.
     */
    private val permissionHelper =
        ISPermissionHelper.buildCameraHelper(
            this,
            this,
            useIDS = false
        )

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Extras are copied into a LinkedHashMap, or passed as null
     * when the returned intent has none.
     */
    private val refundResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.processInput(
                LicenseScanEvent.ActivityResult(
                    it.resultCode,
                    it.data?.extras?.toMap()?.let { extras -> LinkedHashMap(extras) }
                )
            )
        }

    override fun inject(
        savedInstanceState: Bundle?,
        parent: LicenseScanComponent.Parent
    ) {
        // The batch id may arrive as a Long or a numeric String, for example "42" becomes 42L. A
        // missing extra, another type or an unparsable string such as "abc" becomes -1L.
        val batchId = intent.extras?.get("batch_id").let { batchIdObj ->
            when (batchIdObj) {
                is Long -> batchIdObj
                is String -> batchIdObj.toLongOrNull() ?: -1L
                else -> -1L
            }
        }
        val screenKey = intent.getStringExtra("screen_key")
        // Null when the screen_key extra is absent or matches no Screen key.
        val screen = OmegaState.Screen.entries.firstOrNull { it.key == screenKey }
        // The delivery id uses the same Long/String coercion with -1L as the fallback. The
        // component must be injected here, before the lateinit fields are used in onCreate.
        parent.licenseScanComponentBuilder()
            .omegaStateTransitionerModule(OmegaStateTransitionerModule(BatchId(batchId), screen, this))
            .deliveryId(intent.extras?.get("order_delivery_id").let { deliveryIdObj ->
                when (deliveryIdObj) {
                    is Long -> deliveryIdObj
                    is String -> deliveryIdObj.toLongOrNull() ?: -1L
                    else -> -1L
                }
            })
            .build().inject(this)
    }

    /**
     * onCreate does several things in order: it sets the Compose content and subscribes to
     * effects. It then sends ScreenLoad, whose two flags accept a Boolean or a String and are true
     * for a String only when it equals "true" ignoring case. Next it binds the top nav and starts
     * forwarding barcodes. onResume sends OnResume each time the screen returns to the foreground.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return SimpleLifecycleObserver(
            onCreate = {
                setContent {
                    // LicenseScanState() is shown until the view model's first emission.
                    val formState by viewModel.viewState.subscribeAsState(LicenseScanState())
                    val barcodeScanState by topNavVM.viewState.subscribeAsState(TopNavViewState())

                    LicenseScanScaffold(
                        state = formState,
                        topNavViewState = barcodeScanState,
                        events = remember(viewModel) { viewModel::processInput },
                        scanActions = scanActions,
                    )
                }

                // Logger of the owning team, falling back to the default Timber logger
                val team = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

                disposable += viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { effect ->
                        when (effect) {
                            is LicenseScanEffect.ConsumeBarcode -> finishOk(barcode = effect.scan)
                            is LicenseScanEffect.FinishNoScan -> finishOk(resultCode = effect.resultCode)
                            is LicenseScanEffect.NavigateToRoute -> startActivity(intentProvider.intentFor(effect.route))
                            is LicenseScanEffect.ShowRefundReasons -> {
                                // Opens the issue-report flow fixed to the alcohol refund reason
                                // type for this batch and delivery.
                                val intent = intentProvider.intentFor(
                                    Route.App.ReportIssue(
                                        batchId = effect.batchId,
                                        deliveryId = effect.deliveryId,
                                        issueType = "ALCOHOL_REFUND_REASON"
                                    )
                                )
                                // Launched through refundResult rather than startActivity so the
                                // chosen reason comes back as an ActivityResult event. The options
                                // make the screen enter from the bottom.
                                refundResult.launch(
                                    intent,
                                    Direction.BOTTOM_IN.toActivityOptions(
                                        this
                                    )
                                )
                            }

                            else -> {}
                        }
                    }, Consumer { logger.e(it) })

                viewModel.processInput(
                    LicenseScanEvent.ScreenLoad(
                        hasReturnsContactCX = intent.extras?.get(
                            "has_returns_contact_cx"
                        ).let { hasReturnsContactCx ->
                            when (hasReturnsContactCx) {
                                is Boolean -> hasReturnsContactCx
                                is String -> hasReturnsContactCx.toBoolean()
                                else -> false
                            }
                        },
                        hasReturns2dot1 = intent.extras?.get(
                            "has_returns_2dot1"
                        ).let { hasReturnsV2CX ->
                            when (hasReturnsV2CX) {
                                is Boolean -> hasReturnsV2CX
                                is String -> hasReturnsV2CX.toBoolean()
                                else -> false
                            }
                        }
                    )
                )
                topNavVM.processInput(
                    TopNavEvent.BindCustom(
                        start = MenuIcon.SafetyTools(
                            BatchSupportType.AGE_CHECK
                        ),
                        end = null
                    )
                )

                disposable += scanActions.barcodeStream.map {
                    // Each barcode emitted by the scanner becomes a BarcodeScanResult event.
                    LicenseScanEvent.BarcodeScanResult(it)
                }.subscribe({
                    // Forwarded on whatever thread barcodeStream emits on, because no observeOn is
                    // applied here.
                    viewModel.processInput(it)
                }, {
                    // An error is only logged, and by Rx rules it ends this subscription, so later
                    // scans are no longer forwarded.
                    logger.w(it)
                })
            },
            onResume = {
                viewModel.processInput(LicenseScanEvent.OnResume)
            }
        )
    }

    /**
     * Every screen event shares the same event name; only the action carries the screen name.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent(event = "LicenseScanActivity", action = screenName)
    }

    override fun onPermissionGranted(permissionString: String) {
        // NOOP
    }

    override fun onPermissionDenied(permission: String) = Unit

    /**
     * The helper returns true when it handled the request. Only unhandled requests reach the base
     * implementation.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val permissionFullfilled = permissionHelper.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        if (permissionFullfilled.not()) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so permission is rechecked each time the screen becomes visible,
        // not only once.
        permissionHelper.checkForPermission()
    }

    /**
     * ConsumeBarcode effects call this with RESULT_OK plus three scan extras. FinishNoScan passes
     * its own result code and an Intent with no extras.
     */
    private fun finishOk(barcode: ISBarcode? = null, resultCode: Int = Activity.RESULT_OK) {
        val data = Intent()
        barcode?.let {
            data.putExtra("scan_result", it.barcode)
            data.putExtra("scan_result_format", it.format)
            data.putExtra("identification_scan_result", it.identificationParsingData)
        }
        // The result must be set before finish so the caller receives this code and data.
        setResult(resultCode, data)
        finish()
    }
}
