/*
 * Hosts the checkout screen. It renders the Compose scaffold from CheckoutVM's state, sends UI
 * events and back presses to the ViewModel, and carries out the one-shot effects the ViewModel
 * emits: navigation, result launchers, dialogs, window changes and the tap-and-pay computation.
 * inject builds every dependency from the launching intent's extras. The onCreate observer then
 * attaches the content and the effect subscription, and only after that sends ScreenLoad and binds
 * the top nav. Results from launched activities are turned back into CheckoutEvents, which closes
 * the loop. All subscriptions share one CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.CanRenderAcceptedBatchMessage
import com.instacart.shopper.agent_support.SupportCategory
import com.instacart.shopper.agent_support.SupportController
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.barcode.CheckoutBarcodeComplianceRoute
import com.instacart.shopper.checkout.barcode.FullScreenTrackingCardRoute
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.blockScreenRecordings
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.core.utils.android.ext.hasNfc
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_librariesutilities_picking
import com.instacart.shopper.log.Codeowner_sharedshopper_checkoutimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.util.tapandpay.ISTapAndPay
import com.instacart.shopper.util.tapandpay.TapAndPayApi
import com.instacart.shopper.util.tapandpay.TapAndPayApiImpl
import com.instacart.shopper.util.tapandpay.VirtualCardData
import com.instacart.shopper.util.tapandpay.reduceTapAndPayState
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISLce.Content
import com.telvaren.mvi.ISLce.Error
import com.telvaren.mvi.ISLce.Loading
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
internal class CheckoutActivity : BaseActivity<IdsCheckoutComponent.Parent>(), TopNavConfigurable, CanRenderAcceptedBatchMessage {

    /**
     * Assigned in inject. Its setContent hosts the Compose tree under the "Checkout" name, so it
     * must be set before the onCreate observer runs, or the lateinit access throws.
     */
    lateinit var screen: ScreenComponent

    lateinit var vmFactory: ISViewModelFactory<CheckoutVM>
    /**
     * The factory is passed as a lambda, so vmFactory is read only when the delegate resolves the
     * ViewModel. Touching viewModel before inject has assigned vmFactory throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: CheckoutVM by ViewModelDelegate(CheckoutVM::class.java, { vmFactory }, false)

    lateinit var intentProvider: DefaultIntentProvider
    lateinit var checkoutAnalytics: CheckoutAnalyticsImpl
    lateinit var supportController: SupportController
    /**
     * Built on first use. computeAndEmitTapAndPayState reads it on the calling main thread, so
     * construction with this activity happens there and not on the io scheduler.
     */
    private val tapAndPayApi: TapAndPayApiImpl by lazy { TapAndPayApiImpl(ISTapAndPay(this)) }
    /**
     * Every subscription in this class is added to this container, which is registered with
     * LifecycleDisposable for ON_DESTROY.
     */
    private val disposable = CompositeDisposable().also { LifecycleDisposable(this@CheckoutActivity, Lifecycle.Event.ON_DESTROY, it) }

    override val batchSupportType = BatchSupportType.CHECKOUT

    /**
     * Launchers are field initializers because the Activity Result API requires registration
     * before the activity reaches STARTED. On RESULT_OK the "scan_result" string, possibly null,
     * goes to the ViewModel. Any other result code is dropped.
     */
    private val publixScanQRResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val barCode = activityResult.data?.getStringExtra("scan_result")
                viewModel.processInput(CheckoutEvent.QRScanResult(barCode))
            }
        }

    private val barcodeComplianceResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val scannedCards = activityResult.data?.extras?.getParcelableArrayListCompat("checkout_tracking_cards", ISTrackingCard::class.java)
                // Only a non-empty card list produces TrackingCardsReceived. Null data, a missing
                // extra or an empty list leaves the ViewModel untouched.
                if (scannedCards != null && scannedCards.isNotEmpty()) {
                    viewModel.processInput(CheckoutEvent.TrackingCardsReceived(scannedCards))
                }
            }
        }

    private val helperResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                //if the user has been through the help flow begin loading the QR scanner
                viewModel.processInput(CheckoutEvent.QRScanResult(null))
            }
        }

    private val shop2BagResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Shop2BagComplete carries no payload, and the returned intent's data is never
                // read.
                viewModel.processInput(CheckoutEvent.Shop2BagComplete())
            }
        }

    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Same lazy-factory pattern as viewModel: the lambda wraps topNavFactory.create(this), so
     * topNavFactory must already be set by inject.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            ISViewModelFactory {
                topNavFactory.create(this)
            }
        },
        false
    )

    /**
     * Read from the launching intent on every access. Through longExtraOrDefault, a missing or
     * non-numeric "batch_id" yields -1.
     */
    override val batchId: Long
        get() = intent.longExtraOrDefault("batch_id")

    /**
     * Every navigation branch below builds its intents through this accessor.
     */
    internal fun getIntentProvider(): IntentProvider = intentProvider

    /**
     * Builds the checkout component from the intent's batch id, delivery id, checkout type and
     * scan title. It then copies each dependency into this activity's lateinit fields. Both
     * view-model delegates depend on this running before they are first read.
     */
    override fun inject(savedInstanceState: Bundle?, parent: IdsCheckoutComponent.Parent) {
        parent.idsCheckoutComponent().create(
            OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.Checkout, this),
            intent.longExtraOrDefault("order_delivery_id"),
            intent.getStringExtra("checkout_type"),
            intent.getStringExtra("scan_title")
        ).apply {
            this@CheckoutActivity.intentProvider = intentProvider
            vmFactory = ISViewModelFactory(checkoutVM)
            // Registers topNavBinderFactory as an observer of this activity's lifecycle.
            lifecycle.addObserver(topNavBinderFactory)
            checkoutAnalytics = checkoutAnalyticsImpl
            supportController = liveAgentSupportImpl
            screen = ScreenComponent(
                activity = this@CheckoutActivity,
                tracedComposition = rouletteGateScreenTraceComposition
            )

            topNavFactory = topNavComposeFactory
        }
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        screen.setContent("Checkout") {
            // CheckoutState() and TopNavViewState() are what the first composition shows until
            // each stream emits.
            val checkoutState = viewModel.viewState.subscribeAsState(CheckoutState()).value
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState()).value
            CheckoutScaffold(checkoutState, topNavState, viewModel::processInput)
            // System back is intercepted and turned into an event. The activity finishes only when
            // a CheckoutFinished or CloseScreen effect comes back.
            BackHandler { viewModel.processInput(CheckoutEvent.OnBackPress()) }
        }

        // Effects are observed on the main thread because the branches start activities, show
        // dialogs and change the window. A stream error goes to unhandleableError and ends this
        // subscription.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is CheckoutEffect.NavigateTo -> {
                            val route = effect.route
                            // Barcode compliance is the only NavigateTo route launched for a
                            // result, so scanned tracking cards can come back through
                            // barcodeComplianceResult. Every other route is a plain startActivity.
                            if(route is CheckoutBarcodeComplianceRoute) {
                                val intent = getIntentProvider().intentFor(route)
                                barcodeComplianceResult.launch(intent)
                            }
                            else startActivity(getIntentProvider().intentFor(route))
                        }
                        is CheckoutEffect.ListenForPushes -> viewModel.processInput(CheckoutEvent.ListenForPushes())

                        is CheckoutEffect.ConfirmCard -> {
                            // ConfirmCard is echoed back unchanged as TrackingCardConfirmed, with
                            // the same position and id.
                            viewModel.processInput(CheckoutEvent.TrackingCardConfirmed(effect.position, effect.id))
                        }
                        is CheckoutEffect.CheckoutFinished -> {
                            // Finishing returns RESULT_OK with the original launching intent as
                            // data. CloseScreen below returns RESULT_CANCELED with no data.
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        is CheckoutEffect.CloseScreen -> {
                            setResult(RESULT_CANCELED, null)
                            finish()
                        }
                        is CheckoutEffect.ShowFullScreenBarcode -> {
                            startActivity(
                                getIntentProvider().intentFor(
                                    FullScreenTrackingCardRoute(
                                        effect.trackingCard,
                                        effect.logoUrl
                                    )
                                )
                            )
                        }
                        is CheckoutEffect.ComputeTapAndPay -> {
                            // Computes the state without selecting a token first, unlike
                            // SetDefaultVirtualCard.
                            computeAndEmitTapAndPayState(
                                effect.cardBrand,
                                effect.tokenReferenceIds,
                                effect.isVirtualMarqetaBlacklistedStore,
                            )
                        }
                        is CheckoutEffect.SetDefaultVirtualCard -> {
                            with(effect) {
                                // Asks the tap-and-pay client to select tokenRefId for cardBrand,
                                // then recomputes the state right away without waiting for the
                                // selection to finish.
                                tapAndPayApi.tapAndPay.tapAndPayClient.requestSelectToken(this@CheckoutActivity, tokenRefId, cardBrand, 4178)
                                computeAndEmitTapAndPayState(cardBrand, tokenReferenceIds, isVirtualMarqetaBlacklistedStore)
                            }
                        }
                        is CheckoutEffect.OpenVMProvisioningScreen -> {
                            // Always opens the same not-found route with the "vm_card_not_found"
                            // argument.
                            startActivity(getIntentProvider().intentFor(Route.PaymentCardRoutes.VirtualMarqetaNotFound("vm_card_not_found")))
                        }
                        is CheckoutEffect.QRScan -> {
                            val intent = getIntentProvider().intentFor(effect.route)
                            publixScanQRResult.launch(intent)
                        }
                        is CheckoutEffect.QRScanHelp -> {
                            val intent = getIntentProvider().intentFor(Route.Delivery.PublixScanQRHelper())
                            // The helper opens with the BOTTOM_IN animation. Its RESULT_OK
                            // restarts scanning through helperResult.
                            helperResult.launch(intent, Direction.BOTTOM_IN.toActivityOptions(this))
                        }
                        is CheckoutEffect.ShopToBagStart -> {
                            val intent = getIntentProvider().intentFor(effect.route)
                            shop2BagResult.launch(intent)
                        }
                        is CheckoutEffect.BypassFallback -> {
                            // The dialog is not cancelable, so its only exit is the primary
                            // action, which reloads the screen with ScreenLoad. The analytics
                            // event is sent right after show, not when the action is tapped.
                            Alert.description(Text.value(resources.getString(R.string.bypass_barcode_timer_toast_tertiary_description)))
                                .apply {
                                    primaryAction = Alert.PrimaryAction(
                                        Alert.Label(Text.value(resources.getString(R.string.bypass_barcode_timer_toast_tertiary_action)))
                                    ) { viewModel.processInput(CheckoutEvent.ScreenLoad()) }
                                    title(Text.value(resources.getString(R.string.bypass_barcode_timer_toast_tertiary_title)))
                                    cancelable = false
                                }
                                .build()
                                .show(this)

                            checkoutAnalytics.trackBypassFallbackDialogShown(
                                batchId = effect.batchId,
                                orderDeliveryId = effect.deliveryId,
                                warehouseId = effect.warehouseId,
                                warehouseLocationId = effect.warehouseLocationId
                            )
                        }

                        is CheckoutEffect.BlockScreenRecording -> {
                            blockScreenRecordings(disableScreenRecordings = effect.isOn)
                        }

                        is CheckoutEffect.FallBackToRegularPayment -> viewModel.processInput(CheckoutEvent.ScreenLoad())

                        is CheckoutEffect.ContactAgent -> {
                            // Support opens under the "checkout" category with the CHECKOUT
                            // screen, the same support type as batchSupportType.
                            supportController.start(this@CheckoutActivity, supportContext = SupportCategory("checkout", BatchSupportType.CHECKOUT.screen))
                        }

                        is CheckoutEffect.BrightenScreen -> window.run {
                            attributes = attributes.apply {
                                screenBrightness = 1f
                            }
                        }
                    }
                },
                { handleableThrowable -> unhandleableError(throwable = handleableThrowable) }
            ).also { it.addTo(disposable) }

        // These run after the effect subscription is attached, so any effect that ScreenLoad
        // triggers reaches a subscriber that is already listening.
        viewModel.processInput(CheckoutEvent.ScreenLoad())
        topNavVM.processInput(TopNavEvent.BindActiveBatch(batchId, batchSupportType))
    }

    /**
     * Turns the card brand and token ids into a VirtualCardData and sends it to the ViewModel as
     * TapAndPayStateComputed. Without NFC it logs and returns, so no event is sent at all.
     */
    private fun computeAndEmitTapAndPayState(
        cardBrand: Int,
        tokenReferenceIds: List<String>,
        isVirtualMarqetaBlacklistedStore: Boolean
    ) {
        if (!hasNfc()) {
            loggerFor(Codeowner_sharedshopper_checkoutimpl.CODEOWNER).w("failed to compute tap and pay. NFC is not available on this device")
            return
        }

        val tapAndPayApi = tapAndPayApi
        // Branch order matters. A blacklisted store wins even when tokens exist, and an empty
        // token list wins over any lookup. Example: not blacklisted with ids ["a","b","c"] queries
        // all three, keeps those whose isSelectedToken is true (say only "b"), and passes that
        // one-item list to reduceTapAndPayState.
        val tapAndPayState: Observable<ISLce<VirtualCardData>> = when {
            isVirtualMarqetaBlacklistedStore -> {
                loggerFor(Codeowner_librariesutilities_picking.CODEOWNER).d("This store is blacklisted")
                Observable.just(Content(VirtualCardData.StoreIsBlacklisted))
            }
            tokenReferenceIds.isEmpty() -> {
                loggerFor(Codeowner_librariesutilities_picking.CODEOWNER).d("Backend doesn't have any VM tokens for us")
                Observable.just(Content(VirtualCardData.HasNeverProvisionedVirtualCard))
            }
            else -> {
                // flatMap merges the per-token streams, so the collected list follows emission
                // order, not the order of tokenReferenceIds. toList waits for every token stream
                // to complete. A failure becomes an Error item through onErrorReturn, and Loading
                // is emitted first.
                Observable.fromIterable(tokenReferenceIds)
                    .flatMap { tokenRefId -> tapAndPayApi.tokenState(cardBrand, tokenRefId) }
                    .filter(TapAndPayApi.VirtualCardState::isSelectedToken)
                    .toList()
                    .map(::reduceTapAndPayState)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .map<ISLce<VirtualCardData>>(::Content)
                    .onErrorReturn(::Error)
                    .startWithItem(Loading())
            }
        }

        // Any state whose content() is null is dropped, so the ViewModel receives only computed
        // VirtualCardData values. The result is delivered on the main thread.
        tapAndPayState.flatMap { lce ->
                lce.content()?.let { Observable.just(it) } ?: Observable.empty()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = ::processInputFromTapAndPay,
                onError = {
                    loggerFor(Codeowner_sharedshopper_checkoutimpl.CODEOWNER).w("failed to compute tap and pay state for batch_id $batchId")
                }
            )
            .addTo(disposable)
    }

    private fun processInputFromTapAndPay(virtualCardData: VirtualCardData) {
        viewModel.processInput(CheckoutEvent.TapAndPayStateComputed(virtualCardData))
    }

    /**
     * -1f is BRIGHTNESS_OVERRIDE_NONE, which hands brightness back to the system setting after
     * BrightenScreen. It runs on every stop, whether or not brightening happened.
     */
    override fun onStop() {
        super.onStop()
        window.run {
            attributes = attributes.apply {
                screenBrightness = -1f
            }
        }
    }

    /**
     * Only the HelpCenter item is forwarded to the ViewModel. Every other overflow item is ignored
     * here.
     */
    override fun provideOverFlowSelectionHook(): (OverFlowMenuItemType) -> Unit = {
        when (it) {
            OverFlowMenuItemType.HelpCenter -> viewModel.processInput(CheckoutEvent.HelpCenterSelected())
            else -> {}
        }
    }
}

/**
 * A null team uses the plain TimberLogger. For a non-null team the map lookup is forced with !!,
 * so a team absent from teamTimberLoggers throws NullPointerException.
 */
private fun loggerFor(team: Team?): Logger =
    if (team != null) teamTimberLoggers[team]!! else TimberLogger

// Reads an extra stored either as a Long or as a numeric String; -1 when missing or unparsable.
private fun Intent.longExtraOrDefault(key: String): Long =
    extras?.get(key) as? Long
        ?: (extras?.get(key) as? String)?.toLongOrNull()
        ?: -1L
