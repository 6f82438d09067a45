/*
 * Drives the screen where a shopper reports missing bags for one order delivery in a batch. The
 * `inject` method builds a Dagger component from intent extras (batch id, order delivery id, flow
 * type, screen key), and `onCreate` then uses the injected fields. `onCreate` binds the top nav
 * and the recycler's controller, then observes the view model's state and effects on the main
 * thread. User actions go into `processInput` as events: screen load, back clicks, the next button
 * and overflow selections. For flows other than the two scan-out types, it also loads the delivery
 * once and fetches its shoppers before sending `DeliveryUpdated`.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.getLongValue
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagscanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.databinding.ActivityReportMissingBagsBinding
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.voip.VoiceCallApiImpl
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

// Logger owned by the bag scan team, falling back to the shared Timber logger.
private fun codeownerLogger(): Logger {
    val team = Codeowner_sharedshopper_picking_bagscanimpl.CODEOWNER
    // The `!!` throws if the team constant is set but `teamTimberLoggers` has no entry for it.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

class ReportMissingBagsActivity : BaseActivity<ReportMissingBagsComponent.ReportMissingBagsParent>(),
    BatchSupportable, Trackable, TopNavConfigurable {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ReportMissingBagsVM>
    /**
     * The factory lambda is only read when `viewModel` is first accessed, so `vmFactory` must
     * already be injected by then.
     */
    private val viewModel by ViewModelDelegate(ReportMissingBagsVM::class.java, { vmFactory }, false)
    @Inject
    lateinit var controller: ReportMissingBagsController
    @Inject
    lateinit var intentProvider: DefaultIntentProvider
    @Inject
    lateinit var orderDeliveryRepoApi: OrderDeliveryApi
    @Inject
    lateinit var analytics: BagScanAnalyticsImpl
    @Inject
    lateinit var rouletteApi: RouletteApi
    @Inject
    lateinit var voiceCallApi: VoiceCallApiImpl
    @Inject
    lateinit var topNavBinder: TopNavBinder
    /**
     * Collects every subscription made here; it is handed to `LifecycleDisposable` bound to
     * `ON_DESTROY`.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    override val batchId: Long
        get() = getLongValue("batch_id", intent)
    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.MISSING_BAG
    /**
     * Recomputed from the intent on each read. A missing extra gives `PICKUP`, and a string that
     * matches no `BagScanFlowType` constant name makes `valueOf` throw `IllegalArgumentException`.
     */
    private val flowType: BagScanFlowType
        get() {
            val typeString = intent.getStringExtra(
                "bag_scan_flow_type"
            ) ?: return BagScanFlowType.PICKUP
            return BagScanFlowType.valueOf(typeString)
        }
    override fun inject(savedInstanceState: Bundle?, parent: ReportMissingBagsComponent.ReportMissingBagsParent) {
        parent
            .reportMissingBagsComponent()
            .create(
                batchId,
                getLongValue("order_delivery_id", intent),
                flowType,
                OmegaState.Screen.values().first {
                    // `first` throws `NoSuchElementException` when no `Screen` has a key equal to
                    // the `screen_key` extra.
                    it.key == intent.getStringExtra("screen_key")
                },
                this
            )
            .inject(this)
    }

    private lateinit var binding: ActivityReportMissingBagsBinding
    private val topNavLayout: TopNavigationLayout
        get() = binding.missingBagsNav

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` must be set here before anything reads `topNavLayout`, whose getter
        // dereferences it.
        binding = ActivityReportMissingBagsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        topNavBinder.bindWithChat(topNavLayout, this)

        topNavLayout.apply {
            navigationIcon = Icons.Close
            isLiftOnScroll = true
        }

        binding.missingBagsRecyclerView.setController(controller)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    topNavLayout.title = getString(state.toolbarTitle)
                    // The controller receives the view model as well as the state, so list rows
                    // can send their own events.
                    controller.setData(state, viewModel)
                    if (flowType == BagScanFlowType.SCANOUT ||
                        flowType == BagScanFlowType.LMD_BAG_SCANOUT
                    ) {
                        // The listener is replaced on every state emission, so a click always
                        // reads the most recently delivered state. For example, a step of
                        // `ENTER_BAGS` sends `StartInstructionsList` with the bag count string,
                        // and any other step sends `Finish`.
                        binding.missingBagsNextButton.setOnClickListener {
                            val scanOutSteps = state.scanOutSteps
                            val bagCount = state.bagCountStr
                            if (scanOutSteps === ScanOutStep.ENTER_BAGS) {
                                viewModel.processInput(
                                    Event.StartInstructionsList(
                                        bagCount
                                    )
                                )
                            } else {
                                viewModel.processInput(Event.Finish(bagCount))
                            }
                        }
                    }
                },
                {
                    showIDSError(it)
                }).addTo(disposables)

        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only `Effect.Finish` is acted on; any other effect type falls through the
                    // `when` with no action.
                    when (it) {
                        is Effect.Finish -> finish()
                    }
                },
                { showIDSError(it) }
            ).addTo(disposables)

        // This is sent after both subscriptions exist, so state and effects it produces have an
        // observer waiting.
        viewModel.processInput(Event.ScreenLoad())

        // Merging with `Observable.empty()` adds nothing. The stream is just the toolbar's
        // navigation clicks, each mapped to a fresh `Event.Back`.
        Observable.merge<Event>(topNavLayout.toolbar.navigationClicks().map { Event.Back() }, Observable.empty()).subscribe({ event ->
           viewModel.processInput(event)
        },{ showIDSError(it)
        }).addTo(disposables)

        // The scan-out flows skip this lookup. Other flows read the delivery once, unwrap it with
        // `value()`, and only log failures instead of showing an error.
        if (flowType != BagScanFlowType.SCANOUT &&
            flowType != BagScanFlowType.LMD_BAG_SCANOUT
        ) {
            disposables.add(orderDeliveryRepoApi.deliveryOnce(
                getLongValue("order_delivery_id", intent)
            )
                .map { it.value() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sendFetchShoppersRequestIfNeeded(it)
                }) {
                    codeownerLogger().w(it)
                })
        }
    }

    /**
     * On success this sends the delivery object passed in, not one re-read after the fetch. There
     * is no `observeOn` here, so `processInput` runs on whatever thread the fetch completes on.
     */
    private fun sendFetchShoppersRequestIfNeeded(delivery: ISOrderDelivery) {
        orderDeliveryRepoApi.fetchDeliveryShoppers(delivery)
            .subscribe({
                viewModel.processInput(Event.DeliveryUpdated(delivery))
            }) { codeownerLogger().w(it, "could not fetch delivery shoppers") }.addTo(disposables)
    }

    /**
     * The returned hook forwards each selected overflow item to the view model as an event.
     */
    override fun provideOverFlowSelectionHook(): (OverFlowMenuItemType) -> Unit {
        return {
            viewModel.processInput(Event.OverflowMenuItemSelected(it))
        }
    }

    /**
     * Builds the `delivery.missing_bags` analytics event for the given screen key, tagged with the
     * batch id and the order delivery id from the intent.
     */
    override fun screenEvent(screenKey: String): AnalyticsEvent {
        val params = mapOf(
            "batch_id" to batchId,
            "order_delivery_id" to getLongValue("order_delivery_id", intent)
        )
        return AnalyticsEvent(
            "delivery.missing_bags",
            screenKey,
            params
        )
    }
}
