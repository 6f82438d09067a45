/*
 * Hosts the force-mark-bags screen of the bag scan flow, wiring a view model to a recycler-view
 * controller, a top navigation bar and a bottom card with a Next button. Intent extras feed the
 * injected component, and user actions and lifecycle triggers become Events passed to
 * viewModel.processInput. The view state stream sets the toolbar title and hands each state to the
 * controller. The effect stream then closes the screen, shows or hides the bottom card, echoes
 * force-mark requests back as events, shows error sheets, or logs throwables. All subscriptions
 * share one CompositeDisposable.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.material.card.MaterialCardView
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.core.utils.android.ext.getLongValue
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagscanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.databinding.ActivityForceMarkBagsBinding
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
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

/**
 * Reads batch_id, order_delivery_id, bag_scan_flow_type and screen_key from the launching intent,
 * and reports a RESULT_OK result only when the view model emits Effect.Finish.
 */
class ForceMarkBagsActivity : BaseActivity<ForceMarkBagsComponent.ForceMarkBagsParent>(), Trackable,
    BatchSupportable, TopNavConfigurable {

    /**
     * Re-read from the intent on every access rather than cached.
     */
    override val batchId: Long
        get() = getLongValue("batch_id", intent)

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ForceMarkBagsVM>

    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.FORCE_MARK_BAG

    /**
     * The factory is supplied through a lambda, so vmFactory is read only when the view model is
     * first needed, which must be after injection has filled the lateinit field.
     */
    private val viewModel: ForceMarkBagsVM by ViewModelDelegate(ForceMarkBagsVM::class.java, { vmFactory }, false)

    @Inject
    lateinit var topNavBinder: TopNavBinder

    @Inject
    lateinit var controller: ForceMarkBagsController

    @Inject
    lateinit var analytics: BagScanAnalyticsImpl

    private lateinit var binding: ActivityForceMarkBagsBinding

    // cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    private val bottomCard: MaterialCardView
        get() = binding.forceMarkBagsBottomCard

    private val nextButton: Button
        get() = binding.forceMarkBagsNextButton

    private val topNavLayout: TopNavigationLayout
        get() = binding.forceMarkBagsNav

    override fun inject(savedInstanceState: Bundle?, parent: ForceMarkBagsComponent.ForceMarkBagsParent) {
        // A missing bag_scan_flow_type falls back to PICKUP, but a value that names no
        // BagScanFlowType makes valueOf throw. The screen lookup uses first, so a screen_key that
        // matches no OmegaState.Screen key throws NoSuchElementException.
        parent.forceMarkBagsComponents()
            .create(
                BatchId(batchId),
                getLongValue("order_delivery_id", intent),
                intent.getStringExtra("bag_scan_flow_type")?.let { BagScanFlowType.valueOf(it) }
                    ?: BagScanFlowType.PICKUP,
                OmegaState.Screen.values().first { it.key == intent.getStringExtra("screen_key") },
                this,
            )
            .inject(this)
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Tags the analytics event with both ids from the intent, e.g. batch 42 and order delivery
        // 7 give {batch_id=42, order_delivery_id=7}.
        val params =
            mapOf("batch_id" to batchId, "order_delivery_id" to getLongValue("order_delivery_id", intent))
        return AnalyticsEvent(
            "delivery.force_mark_bags",
            screenName,
            params
        )
    }

    override fun provideOverFlowSelectionHook(): (OverFlowMenuItemType) -> Unit {
        return {
            // Overflow menu selections go to the view model as events instead of being handled
            // here.
            viewModel.processInput(Event.OverflowMenuItemSelected(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForceMarkBagsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // topNavBinder and controller are lateinit, so injection must have completed before these
        // lines run.
        topNavBinder.bindWithChat(topNavLayout, this)

        topNavLayout.apply {
            setNavigationIcon(Icons.Close)
            isCollapsed = true
            isLiftOnScroll = true
        }

        binding.forceMarkBagsRecyclerView.setController(controller)

        // An error ends this subscription after showIDSError runs, so later states are not
        // rendered.
        viewModel.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe({
            topNavLayout.setTitle(it.toolbarTitle)
            controller.setData(it, viewModel)
        }, {
            showIDSError(it)
        }).addTo(disposables)

        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
            effect?.let {
                when (it) {
                    is Effect.Back -> finish()
                    is Effect.BagCodeInput -> {
                        // The listener is attached only when the card goes from GONE to VISIBLE.
                        // If a different input effect arrives while the card is still shown, for
                        // example BagNumberInput after BagCodeInput, Next keeps sending the
                        // earlier event (BagCodeNext). The same holds for the three similar
                        // branches below.
                        if (bottomCard.visibility == View.GONE) {
                            bottomCard.visibility = View.VISIBLE
                            nextButton.setOnClickListener { viewModel.processInput(Event.BagCodeNext()) }
                        }
                    }
                    is Effect.BagCodeFinish -> {
                        // Hiding the card here means the next input effect passes the GONE check
                        // again and binds its own Next action.
                        topNavLayout.setTitle(it.titleRes)
                        bottomCard.visibility = View.GONE
                    }
                    is Effect.BagNumberInput -> {
                        if (bottomCard.visibility == View.GONE) {
                            bottomCard.visibility = View.VISIBLE
                            nextButton.setOnClickListener { viewModel.processInput(Event.BagNumberNext()) }
                        }
                    }
                    is Effect.BagIdInput -> {
                        if (bottomCard.visibility == View.GONE) {
                            bottomCard.visibility = View.VISIBLE
                            nextButton.setOnClickListener { viewModel.processInput(Event.BagIdNext()) }
                        }
                    }
                    is Effect.BagBarcodeInput -> {
                        if (bottomCard.visibility == View.GONE) {
                            bottomCard.visibility = View.VISIBLE
                            nextButton.setOnClickListener { viewModel.processInput(Event.BagBarcodeNext()) }
                        }
                    }
                    is Effect.ForceMarkBag -> viewModel.processInput(
                        Event.ForceMarkBag(it.bagIndex)
                    )
                    is Effect.ForceMarkBagById -> viewModel.processInput(
                        Event.ForceMarkBagById(it.bagId)
                    )
                    is Effect.Finish -> {
                        // Setting RESULT_OK before finish is what separates a completed flow from
                        // Effect.Back, which finishes without setting a result here.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    is Effect.ForceMarkError -> InformationSheetBuilder().apply {
                        title = Label(Text.fromResource(it.title))
                        description = Label(Text.fromResource(it.description))
                        // The sheet offers no link action, and its OK close action does nothing
                        // beyond closing the sheet.
                        linkAction = {}
                        closeAction(Label(Text.fromResource(CoreR.string.ok))) {}
                    }.build().show(this)
                    is Effect.Error -> {
                        val team: Team? = Codeowner_sharedshopper_picking_bagscanimpl.CODEOWNER
                        // If the codeowner team is non-null, teamTimberLoggers must contain an
                        // entry for it, or the !! throws. Otherwise the shared TimberLogger is
                        // used.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.w(it.throwable)
                    }
                }
            }
        },
            { showIDSError(it) }).addTo(disposables)

        // Event.ScreenLoad is emitted at once on subscription, so it always reaches the view model
        // before any navigation click maps to Event.Back.
        Observable.merge(
            // triggered once screen load happens
            Observable.just(Event.ScreenLoad()),
            // triggered when the toolbar navigation icon is clicked
            topNavLayout.toolbar.navigationClicks().map { Event.Back() }
        )
            .subscribe({
                viewModel.processInput(it)
            }, {
                showIDSError(it)
            })
            .addTo(disposables)
    }
}
