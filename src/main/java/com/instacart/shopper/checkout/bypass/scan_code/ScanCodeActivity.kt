/*
 * Runs the scan-code step of bypass checkout for one batch, with the batch id read from the
 * launching intent. Dependencies come from a subcomponent scoped to that batch and the
 * CheckoutScanCode screen. On create it renders Compose UI from the ScanCodeVM and top-nav
 * view-state streams and subscribes to the view model's one-shot effects, which open fallback
 * sheets or dialogs, the help center, the action-required screen or a full-screen barcode. It then
 * sends the screen-load and top-nav bind events. Screen brightness is pinned to maximum while the
 * activity is visible and released on stop.
 */
package com.instacart.shopper.checkout.bypass.scan_code

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.navigation.legacy.CheckoutRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.barcode.FullScreenTrackingCardRoute
import com.instacart.shopper.checkout.showServerIndicatedBypassFallbackDialog
import com.instacart.shopper.checkout.showShopperIndicatedBypassFallbackSheet
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_bypass_scan_codeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.DetrimentalAction
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.assistedViewModel
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
 * Also supplies batch id, support type and an overflow-menu hook through TopNavConfigurable.
 */
class ScanCodeActivity : BaseActivity<ScanCodeComponent.Parent>(), TopNavConfigurable {
    /**
     * The factory lambda reads the lateinit topNavFactory, so it works only after inject has run.
     */
    private val topNavVM: TopNavComposeVM by assistedViewModel { topNavFactory.create(this) }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ScanCodeVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    lateinit var checkoutRouter: CheckoutRouterImpl

    @Inject
    lateinit var checkoutAnalytics: CheckoutAnalyticsImpl

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    // Disposed automatically when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when the view
     * model is resolved, not when the property is declared.
     */
    private val viewModel: ScanCodeVM by ViewModelDelegate(ScanCodeVM::class.java, { vmFactory }, false)

    /**
     * Recomputed on every read from the "batch_id" extra, which may be a Long or a numeric String.
     * For example, 42L gives 42, "42" gives 42, and "abc" gives -1. An Int 42 is neither a Long
     * nor a String, so it also gives -1, as do no extras at all.
     */
    override val batchId: Long
        get() = intent.extras?.get("batch_id").let {
            if (it is Long) it else (it as? String)?.toLongOrNull()
        } ?: -1L

    /**
     * Drives both the top-nav binding and the grouping and screen name of the in-app support
     * route.
     */
    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.CHECKOUT

    /**
     * The omega module takes the batch id as it stands, so a missing or unparsable extra scopes
     * the component to batch -1.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ScanCodeComponent.Parent) {
        parent.scanCodeComponent()
            .scanCodeComponent(
                omegaModule = OmegaStateTransitionerModule(
                    batchId = BatchId(batchId),
                    screen = OmegaState.Screen.CheckoutScanCode,
                    activity = this
                )
            )
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        setContent {
            // ScanCodeState() is rendered until the view model emits its first state.
            val state = viewModel.viewState.subscribeAsState(ScanCodeState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            // remember(viewModel) keeps one event-consumer reference across recompositions instead
            // of building a new bound function each time.
            ScanCodeScaffold(
                state = state.value,
                topNavViewState = topNavState.value,
                analytics = checkoutAnalytics,
                eventConsumer = remember(viewModel) { viewModel::processInput }
            )
        }
        // Effect-stream errors go to the codeowning team's logger when a team is set. The !!
        // throws if teamTimberLoggers has no entry for that team.
        val team: Team? = Codeowner_sharedshopper_checkout_bypass_scan_codeimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because every branch shows UI or starts an
        // activity. The subscription lives in disposables, so it ends at destroy.
        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        is ScanCodeEffect.ShopperIndicatedBypassFailure -> {
                            // Inside apply, warehouseId, warehouseLocationId and detrimentalAction
                            // are read from the effect's meta.
                            it.meta.apply {
                                // The lambda runs on the sheet's action, and its outcome depends
                                // only on the action type.
                                showShopperIndicatedBypassFallbackSheet(detrimentalAction) {
                                    // Analytics needs non-null values, so missing ids become -1
                                    // and a missing action type becomes an empty fallback type.
                                    val analyticsWarehouseId: Long = warehouseId ?: -1
                                    val analyticsWarehouseLocationId: Long = warehouseLocationId ?: -1
                                    val analyticsTapElement: String =
                                        detrimentalAction?.actionType?.name ?: ""

                                    // MARQETA_FALLBACK and any unlisted type, including a null
                                    // action, switch to non-bypass checkout. CUSTOMER_SUPPORT and
                                    // UNKNOWN instead record a manual fallback and open in-app
                                    // support without leaving this screen.
                                    when (detrimentalAction?.actionType) {
                                        DetrimentalAction.ActionType.MARQETA_FALLBACK -> {
                                            viewModel.processInput(ScanCodeEvent.FallBackToNonBypass())
                                        }

                                        DetrimentalAction.ActionType.CUSTOMER_SUPPORT, DetrimentalAction.ActionType.UNKNOWN -> {
                                            checkoutAnalytics.trackBypassCheckoutManualFallbackTriggered(
                                                batchId = batchId,
                                                fallbackType = analyticsTapElement,
                                                warehouseId = analyticsWarehouseId,
                                                warehouseLocationId = analyticsWarehouseLocationId,
                                            )
                                            // The support route's grouping and screen name come
                                            // from BatchSupportType.CHECKOUT.
                                            startActivity(
                                                intentProvider.intentFor(
                                                    Route.HelpCenter.InAppSupport(
                                                        grouping = batchSupportType.accessPoint,
                                                        screenName = batchSupportType.screen
                                                    )
                                                )
                                            )
                                        }

                                        else -> {
                                            // Falls back to the regular checkout flow.
                                            viewModel.processInput(ScanCodeEvent.FallBackToNonBypass())
                                        }
                                    }
                                }
                            }

                        }

                        is ScanCodeEffect.ServerIndicatedBypassFailure -> {
                            // The server-indicated path first records that the fallback dialog was
                            // shown, then shows it. That event has no order delivery id and passes
                            // warehouseLocationId as is, possibly null, while only the warehouse
                            // id is defaulted to -1.
                            it.meta.apply {
                                val analyticsWarehouseId: Long = warehouseId ?: -1
                                checkoutAnalytics.trackBypassFallbackDialogShown(
                                    batchId = batchId,
                                    orderDeliveryId = null,
                                    warehouseId = analyticsWarehouseId,
                                    warehouseLocationId = warehouseLocationId
                                )
                                // The dialog's action handling mirrors the shopper-indicated
                                // sheet: the same defaults and the same three-way choice on action
                                // type.
                                showServerIndicatedBypassFallbackDialog(detrimentalAction) {

                                    val analyticsWarehouseId: Long = warehouseId ?: -1
                                    val analyticsWarehouseLocationId: Long = warehouseLocationId ?: -1
                                    val analyticsTapElement: String =
                                        detrimentalAction?.actionType?.name ?: ""

                                    // As in the sheet, a null or unlisted action type falls
                                    // through to non-bypass checkout.
                                    when (detrimentalAction?.actionType) {
                                        DetrimentalAction.ActionType.MARQETA_FALLBACK -> {
                                            viewModel.processInput(ScanCodeEvent.FallBackToNonBypass())
                                        }

                                        DetrimentalAction.ActionType.CUSTOMER_SUPPORT, DetrimentalAction.ActionType.UNKNOWN -> {
                                            checkoutAnalytics.trackBypassCheckoutManualFallbackTriggered(
                                                batchId = batchId,
                                                fallbackType = analyticsTapElement,
                                                warehouseId = analyticsWarehouseId,
                                                warehouseLocationId = analyticsWarehouseLocationId,
                                            )
                                            startActivity(
                                                intentProvider.intentFor(
                                                    Route.HelpCenter.InAppSupport(
                                                        grouping = batchSupportType.accessPoint,
                                                        screenName = batchSupportType.screen
                                                    )
                                                )
                                            )
                                        }

                                        else -> {
                                            // Falls back to the regular checkout flow.
                                            viewModel.processInput(ScanCodeEvent.FallBackToNonBypass())
                                        }
                                    }
                                }
                            }
                        }

                        is ScanCodeEffect.BypassActionRequired -> {
                            // Uses the batch id and request code carried by the effect, not this
                            // activity's batchId.
                            checkoutRouter.showBypassActionRequiredActivity(
                                this,
                                it.batchId,
                                it.requestCode
                            )
                        }

                        is ScanCodeEffect.ShowFullScreenBarcode -> {
                            // Opens the tracking card and warehouse logo from the effect in a
                            // separate full-screen activity.
                            startActivity(
                                intentProvider.intentFor(
                                    FullScreenTrackingCardRoute(
                                        it.card,
                                        it.warehouseLogoUrl
                                    )
                                )
                            )
                        }
                    }
                },
                { logger.e(it) }
            )
        // The screen is forced to full brightness while this screen is created, and again on
        // each onStart. onStop hands brightness back to the system setting.
        window.apply {
            attributes = attributes.apply {
                screenBrightness = 1f
            }
        }
        // Sent only after the effects subscription and window settings are in place. The top-nav
        // bind follows.
        viewModel.processInput(ScanCodeEvent.ScreenLoad())
        // Binds the top bar to this batch with the CHECKOUT support type.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchSupportType))
    }

    /**
     * Reapplies maximum brightness because onStop cleared it, for example when returning from the
     * help center or the full-screen barcode.
     */
    override fun onStart() {
        super.onStart()
        window.apply {
            attributes = attributes.apply {
                screenBrightness = 1f
            }
        }
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE drops this window's override, so the device setting applies while
     * other screens are shown.
     */
    override fun onStop() {
        super.onStop()
        window.apply {
            attributes = attributes.apply {
                screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }

    /**
     * Only the HelpCenter item is forwarded to the view model, and every other overflow item is
     * ignored here.
     */
    override fun provideOverFlowSelectionHook(): (OverFlowMenuItemType) -> Unit = {
        when (it) {
            OverFlowMenuItemType.HelpCenter -> viewModel.processInput(ScanCodeEvent.HelpCenterSelected())
            else -> Unit
        }
    }
}
