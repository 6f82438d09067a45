/*
 * Runs the bag staging screen. It injects its dependencies from a shared component keyed by the
 * batch id and order delivery id, renders each BagStagingVM view state into an Epoxy controller
 * and the next button, and handles one-shot effects by finishing, showing sheets or launching
 * other screens. All user input flows one way: controller rows, next-button clicks, overflow menu
 * picks and back presses become Event values passed to viewModel.processInput. Every subscription
 * is added to one CompositeDisposable that is disposed on ON_DESTROY, so none outlives the
 * activity.
 */
package com.instacart.shopper.picking.bagstaging

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.auth.passkey.featureswitch.PasskeyRouletteImpl
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationLauncherImpl
import com.instacart.shopper.picking.bagstaging.impl.R
import com.instacart.shopper.picking.bagstaging.impl.databinding.ActivityStagingBagsBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder
import com.instacart.shopper.store_status.orders.OrdersRouletteFilterModule
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ext.AssistedViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class BagStagingActivity : BaseActivity<BagStagingSharedComponent.Parent>(),
    Trackable,
    BatchSupportable,
    TopNavConfigurable {

    lateinit var binding: ActivityStagingBagsBinding
    lateinit var controller: BagStagingController
    @Inject lateinit var analytics: BagStagingAnalyticsImpl
    @Inject lateinit var vmFactory: BagStagingVM.Factory
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var orientationLauncher: OrientationLauncherImpl
    @Inject lateinit var barcodeImageEncoder: BarcodeImageEncoder
    @Inject lateinit var splashDuration: OrdersRouletteFilterModule
    @Inject lateinit var stagingCountFixRoulette: PasskeyRouletteImpl

    @Inject lateinit var topNavBinder: TopNavBinder
    /**
     * Shared inbox for events from controller rows, the overflow hook and the warning sheet. A
     * PublishRelay does not buffer, so anything accepted before the subscription at the end of
     * onCreate is dropped.
     */
    val events = PublishRelay.create<Event>()
    /**
     * Created lazily with a SavedStateHandle, so vmFactory must already be injected the first time
     * viewModel is read.
     */
    val viewModel: BagStagingVM by AssistedViewModelDelegate(BagStagingVM::class.java) { handle: SavedStateHandle ->
        vmFactory.create(handle)
    }

    // Cleared automatically when the activity is destroyed
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Registered while the activity is being constructed, because result launchers must exist
     * before the activity starts. Only RESULT_OK closes this screen with OK; any other result
     * leaves it open.
     */
    val bagStagingLocationsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    init {
        // Registered in init so every back press goes to the view model instead of finishing
        // directly; the model answers with a Cancel or FinishEffect.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.processInput(Event.MoveBack)
        }
    }

    /**
     * Accepts the extra as a Long or a numeric String, e.g. "42" gives 42L, while "abc" or a
     * missing extra gives -1L. It is re-read from the intent on every access.
     */
    override val batchId: Long get() =
        (intent.extras?.get("batch_id") as? Long)
            ?: ((intent.extras?.get("batch_id") as? String)?.toLongOrNull())
            ?: -1L

    override fun inject(savedState: Bundle?, component: BagStagingSharedComponent.Parent) {
        val sharedComponent = component.bagStagingSharedComponent()
        // Parsed the same way as batchId, with -1L when it is missing or not numeric.
        val orderDeliveryId = (intent.extras?.get("order_delivery_id") as? Long)
            ?: ((intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull())
            ?: -1L
        // Builds the screen's subcomponent around a state transitioner for this batch, then fills
        // every @Inject field of this activity.
        sharedComponent
            .create(OmegaStateTransitionerModule(BatchId(batchId), null, this), orderDeliveryId)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up edge to edge before any content is
        // attached.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        binding = ActivityStagingBagsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root for the system bars and the keyboard so the list and the next button are
        // not drawn under them.
        binding.rootView.systemBarsPaddingWithImePadding()

        // Receives the activity's disposables so the controller's own subscriptions end when the
        // activity is destroyed.
        controller = BagStagingController(
            this,
            resources,
            disposables,
            barcodeImageEncoder,
            splashDuration,
            stagingCountFixRoulette,
        )
        binding.bagStagingRv.adapter = controller.adapter

        // Attached so the Epoxy models in the list receive visibility callbacks as rows scroll.
        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.attach(binding.bagStagingRv)

        topNavBinder.bindWithChat(
            binding.bagStagingNav,
            this
        )

        binding.bagStagingNav.apply {
            isCollapsed = false
            isLiftOnScroll = false
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener {
                viewModel.processInput(Event.MoveBack)
            }
        }

        // States are rendered on the main thread. An error is only printed, and it ends this
        // subscription.
        viewModel.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe(::render, Throwable::printStackTrace).addTo(disposables)
        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
            when (effect) {
                is Effect.FinishEffect -> {
                    // Returns the launching intent as the result data; Cancel below returns no
                    // data.
                    setResult(RESULT_OK, intent)
                    finish()
                }
                is Effect.Cancel -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }
                Effect.DismissKeyboard -> {
                    binding.rootView.hideKeyboard()
                }
                is Effect.OpenLocationSheet -> {
                    // The location sheet's result comes back through bagStagingLocationsResult.
                    bagStagingLocationsResult.launch(intentProvider.intentFor(effect.bagStagingLocationsRoute))
                }
                is Effect.ShowOrientation -> {
                    orientationLauncher.launchOrientationFor(effect.identifier, this)
                }
                is Effect.OpenPrinterHelpSheet -> effect.sheet.show(this)
                is Effect.OpenRoute -> startActivity(intentProvider.intentFor(effect.route))
                is Effect.ShowLabelsNeededWarning -> {
                    // The confirm callback is empty and sends no event; only closing the sheet
                    // sends MoveForward.
                    ConfirmationSheetBuilder()
                        .description(
                            Label(
                                text = Text.fromResource(R.string.labels_needed_quantity_satisfaction_warning_description)
                            )
                        )
                        .confirmAction(
                            Label(
                                text = Text.fromResource(R.string.labels_needed_quantity_satisfaction_warning_primary_text)
                            )
                        ) { }
                        .closeAction(
                            Label(
                                text = Text.fromResource(R.string.labels_needed_quantity_satisfaction_warning_secondary_text)
                            )
                        ) {
                            // Closing the warning moves forward with showWarning false,
                            // unlike the next button, which passes true.
                            events.accept(Event.MoveForward(showWarning = false))
                        }
                        .title(
                            Label(
                                text = Text.fromResource(R.string.labels_needed_quantity_satisfaction_warning_title)
                            )
                        )
                        .build()
                        .show(this)
                }
                is Effect.Error -> showIDSError(effect.throwable)
            }
        }, Throwable::printStackTrace).addTo(disposables)

        // Observable.just emits ScreenLoad as soon as this is subscribed, after the state and
        // effect subscriptions above, so the model's first response is already observed.
        val actions = Observable.merge<Event>(
            events,
            binding.bagStagingNextBtn.clicks().map { Event.MoveForward(showWarning = true) },
            Observable.just(Event.ScreenLoad)
        )

        actions.subscribe(viewModel::processInput, Throwable::printStackTrace).addTo(disposables)
    }

    private fun render(viewState: ViewState) {
        // Passes the relay to the controller so rows can push their own events.
        controller.setData(viewState, events)
        binding.bagStagingNextBtn.isVisible = viewState.nextButtonVisible
        binding.bagStagingNextBtn.isEnabled = viewState.nextButtonEnabled
    }

    /**
     * Turns an overflow menu choice into an event on the same relay.
     */
    override fun provideOverFlowSelectionHook(): (OverFlowMenuItemType) -> Unit {
        return { events.accept(Event.OverflowMenuItemSelected(it)) }
    }

    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.BAG_CHECK

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Analytics must be injected before screen events are produced
        analytics
        // The batch_id property is -1 when the intent carries no usable batch id.
        return AnalyticsEvent("batch.picking.bag_staging", screenName, mapOf("batch_id" to batchId))
    }
}
