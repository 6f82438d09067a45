/*
 * Runs the Compose bag-staging intro screen for one batch, driven by an MVI view model. On create
 * it renders the view model's state and the top-nav state, and subscribes to one-shot effects that
 * show orientation, an education dialog, a delivery screen or a staging-area help sheet. It then
 * sends four startup events. Results from the delivery screen flow back into the view model as
 * DeliveryFinished or ScreenLoad. The batch id is read from the intent each time and is used for
 * injection, top-nav binding and analytics.
 */
package com.instacart.shopper.picking.bagstaging.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.CanRenderAcceptedBatchMessage
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationLauncherImpl
import com.instacart.shopper.picking.bagstaging.BagStagingAnalyticsImpl
import com.instacart.shopper.picking.bagstaging.StagingEducationApi
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.coreui.design.CoilImage
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.instacart.shopper.data.batch.ISEducationScreen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class BagStagingIntroActivity : BaseActivity<BagStagingIntroComponent.Parent>(), Trackable,
    BatchSupportable, CanRenderAcceptedBatchMessage {

    @Inject lateinit var factory: ISViewModelFactory<BagStagingIntroVM>
    @Inject lateinit var analytics: BagStagingAnalyticsImpl
    @Inject lateinit var orientationLauncher: OrientationLauncherImpl
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var stagingEducationApi: StagingEducationApi

    /**
     * Built by topNavFactory with this activity as its argument; the property is lazy, so the
     * factory is first used when setContent reads topNavVM.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    /**
     * The composite is handed to LifecycleDisposable with ON_DESTROY, and the effect subscription
     * below is added to it.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    val viewModel: BagStagingIntroVM by ViewModelDelegate(BagStagingIntroVM::class.java, { factory }, false)
    /**
     * The value is -1 when the "batch_id" extra is missing or not numeric, and that -1 is what
     * injection and analytics then receive.
     */
    override val batchId: Long
        get() = intent.longExtra("batch_id")

    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.BAG_CHECK

    /**
     * Registered as a property initializer, so it runs during construction, before the activity
     * starts, as the Activity Result API requires.
     */
    private val goToDeliveryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A -1 from longExtra means no delivery id, and then no event is sent. For example, an
            // extra of "42" (String) or 42L both give DeliveryFinished(42).
            val deliveryId = result.data?.longExtra("order_delivery_id")?.takeIf { it != -1L }
            deliveryId?.let { viewModel.processInput(Event.DeliveryFinished(deliveryId)) }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // A cancelled delivery screen reloads this screen. Any other result code is ignored.
            viewModel.processInput(Event.ScreenLoad())
        }
    }

    init {
        // This callback stays enabled, so system back never finishes the activity directly; the
        // view model decides through MoveBack.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.processInput(Event.MoveBack())
        }
    }

    /**
     * Uses batchId, so the intent must already carry the extra. The module ties the transitioner
     * to the StageGroceries screen for this batch.
     */
    override fun inject(savedInstanceState: Bundle?, activityComponentParent: BagStagingIntroComponent.Parent) {
        activityComponentParent
            .bagStagingIntroComponent()
            .create(OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.StageGroceries, this))
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        enableEdgeToEdgeShopper()
        setContent {
            // IntroState() is shown until the view model's first emission.
            val state = viewModel.viewState.subscribeAsState(IntroState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            BagStagingIntroScaffold(
                viewState = state.value,
                topNavViewState = topNavState.value,
                eventConsumer = viewModel::processInput
            )
        }

        // Effects show dialogs and launch activities, so they are handled on the main thread. An
        // error is only printed, and it ends this subscription, so later effects are not received.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewEffect ->
                when (viewEffect) {
                    is Effect.ShowOrientation -> orientationLauncher.launchOrientationFor(
                        identifier = viewEffect.identifier,
                        activity = this
                    )

                    is Effect.ShowEducationMaybe -> {
                        val batch = viewEffect.batch
                        // First staging education screen of any delivery that the batch hasn't seen yet
                        val educationScreen = viewEffect.orderDeliveries
                            .mapNotNull { it.educationScreenMap }
                            .map { screens ->
                                screens.entries.firstOrNull { (key, _) ->
                                    val preferredKeys = listOf(
                                        ISEducationScreen.Key.STAGING_DRIVE_AND_PICK,
                                        ISEducationScreen.Key.STAGING
                                    ).map { it.rawKey }

                                    // The list is used only for membership. Among matching keys,
                                    // the map's own iteration order picks the entry. If a delivery
                                    // has STAGING, but the batch has already seen STAGING, it
                                    // yields null, and the next delivery is tried.
                                    key in preferredKeys
                                            && batch.clientSettings.seenEducations.contains(key).not()
                                }
                            }
                            .mapNotNull { it }
                            .firstOrNull()

                        educationScreen?.let {
                            // INITIALIZED is reached by every state except DESTROYED, so this
                            // check excludes only a destroyed or finishing activity.
                            if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                                stagingEducationApi.dialogFactory(supportFragmentManager, it, batch)
                            }
                        }
                    }

                    is Effect.GoToDelivery -> {
                        // Launched through goToDeliveryResult, so the return is handled by the
                        // callback above.
                        goToDeliveryResult.launch(intentProvider.intentFor(viewEffect.route))
                    }

                    is Effect.ShowStagingAreaHelp -> {
                        InformationSheetBuilder().apply {
                            dismissOnOutsideTouch = true
                            // A null warehouseInstructions gives an empty description rather than
                            // skipping it.
                            description = Label(Text.value(viewEffect.warehouseInstructions.orEmpty()))
                            closeAction(Label(Text.fromResource(R.string.ok))) { }
                            title = Label(Text.value(viewEffect.warehouseName))
                            // The illustration is added only when a URL is present.
                            viewEffect.warehouseUrl?.let { url ->
                                illustration(CoilImage(url))
                            }
                        }.build().show(this@BagStagingIntroActivity)
                    }
                }
            }, Throwable::printStackTrace)
            .addTo(disposables)

        // ScreenLoad is sent before the "Maybe" events, and these are sent after the effect
        // subscription, so any effect they trigger is not missed.
        viewModel.processInput(Event.ScreenLoad())
        viewModel.processInput(Event.ShowEducationsMaybe)
        viewModel.processInput(Event.ShowStagingAreaHelpMaybe)
        viewModel.processInput(Event.ShowOrientationsMaybe)

        // Binds the top nav to this batch with BAG_CHECK support, the same pair this activity
        // exposes through BatchSupportable.
        topNavVM.processInput(TopNavEvent.BindActiveBatch(batchId, batchSupportType))
    }

    /**
     * The given data becomes the action, and every event carries batch_id, which is -1 if the
     * intent lacked it.
     */
    override fun screenEvent(data: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "batch.picking.bag_staging_intro",
            action = data,
            properties = mapOf("batch_id" to batchId)
        )
    }
}

// Reads an extra stored either as a Long or as a numeric String; -1 when missing or unparsable.
private fun Intent.longExtra(key: String): Long =
    extras?.get(key) as? Long
        ?: (extras?.get(key) as? String)?.toLongOrNull()
        ?: -1L
