/*
 * Scans a checkout QR code and hands it back to the calling screen. Injection reads the batch and
 * order delivery ids from the intent extras and builds a DI component from them. onCreate sets up
 * the toolbar, scanner, Compose header and fallback row, then subscribes to the view model's state
 * and effects. It also forwards each scanned barcode as a BarcodeScanned event and finishes with a
 * ScreenLoad event. The view model answers through effects handled in trigger, and every
 * subscription shares one CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.checkout_publix.scan_qr

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.checkout.publix.impl.R
import com.instacart.shopper.checkout.publix.impl.databinding.ActivityCheckoutPublixScanQrBinding
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R as UtilsR
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.permissions.R as PermissionsR
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.R as ScanR
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.text.toLongOrNull

class CheckoutPublixScanQRActivity : BaseActivity<CheckoutPublixScanQRComponent.Parent>(),
    NamedScreen {
    @Inject
    internal lateinit var vmFactory: ISViewModelFactory<CheckoutPublixScanQRVM>
    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when viewModel is
     * first used, which is after inject has run.
     */
    private val viewModel: CheckoutPublixScanQRVM by ViewModelDelegate(
        CheckoutPublixScanQRVM::class.java,
        { vmFactory },
        false
    )

    @Inject
    internal lateinit var intentProvider: DefaultIntentProvider

    @Inject
    internal lateinit var scanActions: ScanActionsImpl

    /**
     * No synchronization is used; the binding is first built when onCreate calls setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckoutPublixScanQrBinding.inflate(layoutInflater)
    }

    /**
     * Holds the view state, view effect and barcode subscriptions.
     */
    private val disposables = CompositeDisposable()

    init {
        // Runs at construction, before onCreate, so every subscription added later is covered by
        // the ON_DESTROY hookup.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override val analyticsScreen = AnalyticsScreen.Checkout.QrScanner

    override fun inject(savedInstanceState: Bundle?, parent: CheckoutPublixScanQRComponent.Parent) {
        // Ids may arrive either as Long or as String extras; -1 when absent or unparsable
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // Parsed the same way as batchId: a Long 7 stays 7, the String "42" becomes 42, and "abc"
        // or a missing extra becomes -1.
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        // Both ids reach the component as they are, including -1.
        parent.checkoutPublixScanQRComponent()
            .create(batchId, orderDeliveryId)
            .inject(this)
    }

    /**
     * Registered during field initialization, as the Activity Result API requires registration
     * before the activity starts. Only RESULT_OK sends CannotScanConfirmed; any other result
     * leaves the scanner open.
     */
    private val helperResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.processInput(CheckoutPublixScanQREvent.CannotScanConfirmed())
            }
        }

    init {
        // If camera permission is denied, the screen shows a toast and closes, since scanning
        // cannot work.
        cameraPermissionObserver {
            granted {
                // Ok, move on
            }
            denied {
                toast(PermissionsR.string.permission_dialog_content_camera)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge mode is enabled before super.onCreate, and systemBarsPadding then insets
        // the root view away from the system bars.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        binding.topNavBar.apply {
            navigationIcon = Icons.Close
            setTitle(R.string.scan_qr_code)
            isLiftOnScroll = true
            isCollapsed = true
            setNavigationOnClickListener {
                // Routing the close icon through the back dispatcher gives it the same handling as
                // the system back action.
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // The scanner receives the intent extras with null values removed, which makes the cast to
        // Map<String, Any> hold.
        scanActions.init(
            lifecycle,
            SimpleScanSendParamsEmitter(intent.extras?.toMap().orEmpty().filterValues { it != null } as Map<String, Any>),
            ISBarcodeIntent.CheckoutQRCode,
            null,
            null,
            null,
            binding.scanView,
        )

        binding.header.setContent {
            CheckoutPublixScanQRInstructions()
        }
        binding.cannotScan.setContent {
            // The fallback row sends CannotScan when tapped; the build("") call passes an empty
            // string.
            val rowSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).run {
                leading(
                    label(ResourceText(R.string.publix_scan_qr_fallback)),
                    DsRowSpec.LeadingOption.Clickable {
                        viewModel.processInput(CheckoutPublixScanQREvent.CannotScan())
                    }
                )
                build("")
            }
            DsRow(rowSpec)
        }

        // Only errors are acted on here; each is shown with showIDSError.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { showIDSError(it) })
            .also { disposables += it }

        // Effects are switched to the main thread because trigger touches views and finishes the
        // activity.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { showIDSError(it) }, onNext = { trigger(it) })
            .also { disposables += it }

        scanActions
            .barcodeStream
            .subscribeBy(
                onError = { showIDSError(it) },
                onNext = {
                    viewModel.processInput(CheckoutPublixScanQREvent.BarcodeScanned(it))
                }
            )
            .addTo(disposables)

        // This is sent after the subscriptions above, so effects it produces have an active
        // observer.
        viewModel.processInput(CheckoutPublixScanQREvent.ScreenLoad())
    }

    private fun trigger(effect: CheckoutPublixScanQREffect) {
        // FinishOk returns the QR code under "scan_result" and closes the screen.
        // ShowCannotScanSheet opens the helper screen, whose result comes back through
        // helperResult.
        when (effect) {
            is CheckoutPublixScanQREffect.FinishOk -> setResult(
                RESULT_OK,
                Intent().putExtra("scan_result", effect.qrCode),
            ).also { finish() }

            is CheckoutPublixScanQREffect.ShowCannotScanSheet ->
                helperResult.launch(intentProvider.intentFor(Route.Delivery.PublixScanQRHelper()))
                    .also {
                        // The helper screen slides in from the bottom while this screen stays in
                        // place.
                        overridePendingTransition(
                            UtilsR.anim.slide_in_bottom,
                            UtilsR.anim.do_nothing
                        )
                    }

            is CheckoutPublixScanQREffect.ScanError -> showError(effect.error)
            is CheckoutPublixScanQREffect.ShowHelper -> {
                // Each ShowHelper effect loads and starts a new animator on helperIcon.
                binding.helperIcon.setBackgroundResource(R.drawable.is_qr_code_helper)
                val animation =
                    AnimatorInflater.loadAnimator(this, ScanR.animator.is_license_helper)
                animation.setTarget(binding.helperIcon)
                animation.start()
            }
        }
    }
}
