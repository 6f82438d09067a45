/*
 * Hosts a Compose barcode-scan screen for one delivery, with a dependency component built from the
 * batch and order delivery IDs in the launch intent. Inside the block given to onCreateObserver,
 * the screen is drawn from the state of two view models. Back presses, UI events, the initial
 * screen load and every barcode from scanActions all go into vm.processInput. vm.viewEffects come
 * back as navigation or finish-with-result. Both Rx subscriptions share one CompositeDisposable,
 * and the factory fields are lateinit, so nothing may read the view models before inject has run.
 */
package com.instacart.shopper.delivery.scan

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.scan.Torch
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
 * A lightweight activity designed to host the Compose delivery scan UI.
 */
class DeliveryScanActivity:
        BaseActivity<DeliveryScanComponent.Parent>(),
        Trackable {

    @Inject
    lateinit var deliveryScanVMFactory: ISViewModelFactory<DeliveryScanVM>
    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory
    @Inject
    lateinit var scanActions: ScanActionsImpl
    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * The factory is passed as a lambda, so the lateinit deliveryScanVMFactory is read only when
     * the delegate invokes it; invoking it before inject would throw
     * UninitializedPropertyAccessException.
     */
    val vm by ViewModelDelegate(DeliveryScanVM::class.java, { deliveryScanVMFactory }, false)

    /**
     * Wraps topNavFactory.create(this) in an inline ISViewModelFactory so the top nav view model
     * is built with this activity, again only when the delegate invokes the lambda.
     */
    private val topNavVM by ViewModelDelegate(
            TopNavComposeVM::class.java,
            { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
            false,
    )

    /**
     * Holds the effect and barcode subscriptions created in lifecycleObserver; it is handed to
     * LifecycleDisposable together with ON_DESTROY.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    init {
        cameraPermissionObserver {
            granted {
            }
            denied {
            }
        }
    }

    override fun inject(savedInstanceState: Bundle?, parent: DeliveryScanComponent.Parent) {
        // A missing or non-numeric batch_id becomes BatchId(-1) through longExtra rather than an
        // exception; a String extra "123" becomes 123.
        val omegaStateId = BatchId(intent.longExtra("batch_id"))
        // The transitioner module ties this screen to OmegaState.Screen.Delivery for the batch;
        // the order delivery ID is passed as a separate long and also falls back to -1.
        val deliveryScanComponent =
                parent.deliveryScanComponent().create(OmegaStateTransitionerModule(omegaStateId, OmegaState.Screen.Delivery, this), intent.longExtra("order_delivery_id"))

        // Fills the four @Inject fields, which everything in lifecycleObserver depends on.
        deliveryScanComponent.inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // Both states start from default-constructed values until their Rx streams emit, so
            // the first composition uses empty defaults.
            val pageState = vm.viewState.subscribeAsState(DeliveryScanState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            // Back presses go to the view model instead of finishing directly; the activity itself
            // finishes only when a Finish effect arrives.
            BackHandler {
                vm.processInput(DeliveryScanEvent.BackAction)
            }
            val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            val uiStateParams = pageState.value.uiState
            val topNavStateParams = topNavState.value
            // A new BarcodeScanViewSpec is built on each recomposition. Send params are the intent
            // extras with null values dropped. The torch offset is the status-bar inset plus 48dp,
            // so a 24dp inset gives offsetYDp 72.
            DeliveryScanScaffold(
                    state = uiStateParams,
                    topNavViewState = topNavStateParams,
                    spec = BarcodeScanViewSpec(
                            scanActions = scanActions,
                            sendParamsEmitter = SimpleScanSendParamsEmitter(intent.extras?.let { BundleExt.toMap(it) }.orEmpty().filterValues { it != null } as Map<String, Any>),
                            barcodeIntent = uiStateParams.barcodeIntent,
                            scanViewTorch = Torch(
                                    Torch.ScanViewTorchAnchor.TOP_RIGHT,
                                    offsetYDp = (topPadding + 48.dp).value,
                                    torchOnIcon = R.drawable.flash_on,
                                    torchOffIcon = R.drawable.flash_off,
                                    onPressedIcon = R.drawable.flash_on,
                                    offPressedIcon = R.drawable.flash_off,
                            ),
                            developer = uiStateParams.scanDeveloper,
                    ),
                    eventConsumer = vm::processInput,
            )
        }

        val team = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
        // Uses the team logger when the codeowner constant is non-null; the !! throws if
        // teamTimberLoggers has no entry for that team.
        val effectsLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because startActivity and finish act on the
        // activity; an error is logged and, per Rx rules, ends this subscription.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it) {
                is DeliveryScanEffect.Navigate -> {
                    startActivity(intentProvider.intentFor(it.route))
                }
                is DeliveryScanEffect.Finish -> {
                    // The result code is set before finish so that it is delivered to the caller.
                    setResult(it.resultCode)
                    finish()
                }
            }
        }, { effectsLogger.e(it) })

        // Sent after the effects subscription exists, so an effect the view model emits in
        // response already has a subscriber.
        vm.processInput(DeliveryScanEvent.ScreenLoad)
        // Binds the top nav to the same batch_id (-1 if absent) with the DELIVERY_DETAILS support
        // type.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(intent.longExtra("batch_id"), BatchSupportType.DELIVERY_DETAILS))

        val barcodeLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Each scanned barcode is wrapped in DeliveryScanEvent.Barcode and fed to the same
        // processInput as UI events. There is no observeOn, so processInput runs on whatever
        // thread barcodeStream emits on. An error is logged as a warning and ends the stream.
        disposables += scanActions.barcodeStream
                .map(DeliveryScanEvent::Barcode)
                .subscribe(vm::processInput, { barcodeLogger.w(it) })
    }, null)

    /**
     * Reports event DeliveryScan with the screen name as action; either ID is reported as -1 when
     * its extra is missing or non-numeric.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent(
                event = "DeliveryScan",
                action = screenName,
                properties = mapOf(
                        "batch_id" to intent.longExtra("batch_id"),
                        "order_delivery_id" to intent.longExtra("order_delivery_id"),
                )
        )
    }

    /** Reads an extra stored either as a Long or as a numeric String; -1 when absent or not a number. */
    private fun Intent.longExtra(key: String): Long =
            (extras?.get(key) as? Long) ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L

}
