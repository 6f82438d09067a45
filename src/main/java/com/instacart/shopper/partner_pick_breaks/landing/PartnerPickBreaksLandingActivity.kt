/*
 * Runs a screen for managing break-length presets by connecting an MVI view model to an Epoxy
 * list. Top-bar taps, list clicks and sheet choices are all pushed into one relay, which is merged
 * behind an initial ScreenLoad event and sent to viewModel.processInput. View states replace the
 * controller's rows, and view effects open selection or confirmation sheets, show errors, or
 * finish the activity. Every subscription goes into one CompositeDisposable tied to ON_DESTROY.
 * vmFactory must be set by inject before viewModel is first read, because the delegate reads the
 * factory through a lambda.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheet.selection.SelectionSheetView
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pick_breaksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.partner.pick.breaks.impl.R
import com.instacart.shopper.partner.pick.breaks.impl.databinding.IsActivityPartnerPickBreaksLandingBinding
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPresets
import com.instacart.shopper.partner_pick_breaks.screenLoadError
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.LazyThreadSafetyMode
import kotlin.ranges.IntRange
import kotlin.ranges.step

class PartnerPickBreaksLandingActivity : BaseActivity<PartnerPickBreaksLandingComponentParent>(), Trackable {

    /**
     * Reading this before inject assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ISViewModelFactory<PartnerPickBreaksLandingVM>

    /**
     * Binds the layout by hand: the layout is inflated with no parent, and a missing recycler
     * fails fast with that view's resource name. LazyThreadSafetyMode.NONE means there is no
     * locking, so the binding must only be read from one thread.
     */
    private val binding: IsActivityPartnerPickBreaksLandingBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.is_activity_partner_pick_breaks_landing, null, false)
        val recyclerId = R.id.is_partnerPickBreaks_recycler
        val recycler = ViewBindings.findChildViewById<SingleContextPoolEpoxyRecyclerView>(view, recyclerId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(recyclerId))
            )
        // The inflated root serves as both the binding root and the top bar, so the cast fails if
        // the layout's root is any other view type.
        val topBar = view as TopNavigationLayout
        IsActivityPartnerPickBreaksLandingBinding(topBar, topBar, recycler)
    }

    internal val viewModel: PartnerPickBreaksLandingVM by ViewModelDelegate(
        PartnerPickBreaksLandingVM::class.java,
        { vmFactory },
        false
    )

    private val disposable = CompositeDisposable()

    /**
     * This relay is shared with the Epoxy controller and the sheet callbacks. A PublishRelay keeps
     * nothing, so events accepted before the onCreate subscription are lost.
     */
    private val events = PublishRelay.create<PartnerPickBreaksLandingEvent>()

    private val controller: PartnerPickBreaksLandingEpoxyController by lazy {
        PartnerPickBreaksLandingEpoxyController(resources, events)
    }

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    private fun error(throwable: Throwable) {
        val team: Team? = Codeowner_sharedshopper_partner_pick_breaksimpl.CODEOWNER
        // When a code owner is set, the matching team logger is used, and the !! throws if
        // teamTimberLoggers has no entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.e(throwable, "Unexpected VM error")
    }

    override fun inject(
        savedInstanceState: Bundle?,
        parent: PartnerPickBreaksLandingComponentParent
    ) {
        // The view model factory is built from the repository and analytics providers that come
        // from the parent component.
        vmFactory = ISViewModelFactory(
            PartnerPickBreaksLandingVM_Factory(
                DaggerPartnerPickBreaksLandingComponent.PartnerPickBreaksLandingComponentImpl.BreaksRepoProvider(parent),
                DaggerPartnerPickBreaksLandingComponent.PartnerPickBreaksLandingComponentImpl.BreaksAnalyticsProvider(parent)
            )
        )
        parent.intentProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        binding.isPartnerPickBreaksTopBar.apply {
            setTitle(R.string.is_pause_orders)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener { events.accept(PartnerPickBreaksLandingEvent.Finish()) }
        }
        // The adapter is attached before any subscription, so the first state has a list to render
        // into.
        binding.isPartnerPickBreaksRecycler.adapter = controller.adapter
        // Both streams are observed on the main thread because the results update views and the
        // Epoxy controller.
        disposable += viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    controller.setData(state.rows)
                },
                { throwable -> error(throwable) }
            )
        disposable += viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect -> trigger(effect) },
                { throwable -> error(throwable) }
            )

        // mergeArray subscribes to its sources in order, so the synchronous ScreenLoad is sent
        // first and relay events follow. This chain adds no observeOn, so processInput runs on
        // whichever thread calls accept.
        disposable += Observable.mergeArray(
            Observable.just(PartnerPickBreaksLandingEvent.ScreenLoad()),
            events
        )
            .subscribe(
                { viewModel.processInput(it) },
                { throwable -> error(throwable) }
            )
    }

    /**
     * Maps each effect to a UI action. The ScreenLoadError retry sends ScreenLoad again through
     * the relay, and its dismiss action sends Finish.
     */
    private fun trigger(effect: PartnerPickBreaksLandingEffect) {
        when (effect) {
            is PartnerPickBreaksLandingEffect.AddPreset -> showSelectionSheet(effect.presets)
            is PartnerPickBreaksLandingEffect.Finish -> finish()
            is PartnerPickBreaksLandingEffect.Error -> showIDSError(effect.throwable)
            is PartnerPickBreaksLandingEffect.DeletePresetConfirm -> deletePresetConfirm(effect.preset)
            is PartnerPickBreaksLandingEffect.ScreenLoadError ->
                screenLoadError(
                    this,
                    { events.accept(PartnerPickBreaksLandingEvent.ScreenLoad()) },
                    { events.accept(PartnerPickBreaksLandingEvent.Finish()) }
                )
        }
    }

    private fun showSelectionSheet(presets: PartnerPickBreakPresets) {
        val onSelect: (Int) -> Unit = { events.accept(PartnerPickBreaksLandingEvent.CreatePreset(it)) }
        // Offers one row per duration step. For example, min 15, max 60 and interval 15 give 15,
        // 30, 45 and 60. If a preset of 30 exists, the 30 row is disabled. When min is greater
        // than max the list is empty, and an interval of zero or less makes step throw.
        val selections = IntRange(presets.minDurationMins, presets.maxDurationMins)
            .step(presets.durationMinsInterval)
            .map { minutes ->
                SelectionSheet.Selection(
                    Label(Text.value(resources.getString(R.string.is_partnerPickBreaks_row_format, minutes))),
                    // true only when no existing preset already uses this duration
                    isEnabled = presets.breaks.none { it.minutes == minutes },
                    onItemSelected = { onSelect(minutes) }
                )
            }
        val closeLabel = Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.text_close))
        // This only logs a warning, and the sheet is still shown with fewer than two rows.
        if (selections.size < 2) {
            Log.w("Selection Sheet", "Please use at least two items")
        }
        // The close action is a no-op, so dismissing the sheet sends no event.
        val sheet = SelectionSheet(ArrayList(selections), closeLabel, {})
        SelectionSheetView(this).apply {
            setConfiguration(sheet)
            bottomSheet.show()
        }
    }

    private fun deletePresetConfirm(preset: PartnerPickBreakPreset) {
        // Cancel is a no-op, so only the detriment-styled Remove action sends an event.
        ConfirmationSheet(
            null,
            Label(Text.value(getString(R.string.is_partnerPickBreaks_remove_format, preset.minutes))),
            Label(Text.fromResource(com.telvaren.coreui.R.string.is_cancel)),
            {},
            Label(Text.fromResource(R.string.is_remove)),
            Button.Style.DETRIMENT,
            {
                events.accept(PartnerPickBreaksLandingEvent.DeletePresetConfirmed(preset))
            },
            true,
            linkAction = {}
        ).show(this)
    }

    /**
     * Every sub-screen is reported under the same fixed screen name.
     */
    override fun screenEvent(subScreen: String): AnalyticsEvent {
        return AnalyticsEvent("partner_pick.store_manager.break_presets", subScreen)
    }
}
