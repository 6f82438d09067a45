/*
 * Runs the partner-pick current break screen as an MVI view: onCreate builds the top bar, Epoxy
 * list and Compose slider, then binds view-model output and user input. View states set slider and
 * button visibility and replace the list rows. View effects finish the screen, show errors, offer
 * a load retry, reset the slider or open a resume confirmation sheet. User actions go into the
 * `events` relay, are merged with one initial ScreenLoad and close-button clicks, and reach
 * viewModel.processInput. Every subscription sits in one CompositeDisposable that is cleared on
 * destroy.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pick_breaksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.partner.pick.breaks.impl.R
import com.instacart.shopper.partner.pick.breaks.impl.databinding.IsActivityPartnerPickCurrentBreakBinding
import com.instacart.shopper.partner_pick_breaks.screenLoadError
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class PartnerPickCurrentBreakActivity : BaseActivity<PartnerPickCurrentBreakComponent.Parent>(), Trackable {

    /**
     * Set by the Dagger component in inject; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ISViewModelFactory<PartnerPickCurrentBreakVM>

    /**
     * NONE is used because the binding is only read from main-thread lifecycle and UI callbacks;
     * it is inflated once, on its first use in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        IsActivityPartnerPickCurrentBreakBinding.inflate(layoutInflater)
    }

    /**
     * Every analytics event from this screen shares the same screen prefix, with only eventName
     * varying.
     */
    override fun screenEvent(eventName: String) = AnalyticsEvent("partner_pick.associate.current_break", eventName)

    /**
     * The factory is passed as a lambda, so vmFactory is only read when the delegate resolves the
     * view model, after injection has filled it.
     */
    internal val viewModel by ViewModelDelegate(PartnerPickCurrentBreakVM::class.java, { vmFactory }, false)

    // Cleared when the activity is destroyed
    private val disposable = CompositeDisposable().also {
        // Ties the composite to ON_DESTROY, so the state, effect and input subscriptions end with
        // the activity.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Shared input channel for the top bar, list rows, slider and confirmation sheet; a
     * PublishRelay drops anything accepted before the merge below subscribes and never terminates.
     */
    val events = PublishRelay.create<PartnerPickCurrentBreakEvent>()

    private val controller: PartnerPickCurrentBreakEpoxyController by lazy {
        // Gets the relay so that list rows can emit events into the same stream as the other
        // controls.
        PartnerPickCurrentBreakEpoxyController(resources, events)
    }

    override fun inject(savedInstanceState: Bundle?, parent: PartnerPickCurrentBreakComponent.Parent) {
        DaggerPartnerPickCurrentBreakComponent.factory().create(
            parent,
        ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.systemBarsPadding()

        val layout = binding.isPartnerPickCurrentBreakTopBar
        layout.isCollapsed = true
        layout.isLiftOnScroll = true
        layout.navigationIcon = Icons.Close
        // Closing goes through the view model as an event instead of calling finish() here.
        layout.setNavigationOnClickListener { events.accept(PartnerPickCurrentBreakEvent.Finish()) }

        binding.isPartnerPickCurrentBreakRecycler.setAdapter(controller.adapter)

        // Installs the slider whose completed swipe emits ResumeShoppingSwipe.
        setupSlider()

        // setup view state
        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.isPartnerPickCurrentBreakSlider.visibility =
                    if (state.sliderVisible) View.VISIBLE else View.GONE
                binding.isPartnerPickCurrentBreakButton.visibility =
                    if (state.buttonVisible) View.VISIBLE else View.GONE
                // Each new state replaces the controller's rows in full.
                controller.setData(state.rows)
            }, { throwable ->
                error(throwable)
            })

        // setup view effects
        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is PartnerPickCurrentBreakEffect.Finish -> finish()
                    is PartnerPickCurrentBreakEffect.Error -> showIDSError(effect.throwable)
                    is PartnerPickCurrentBreakEffect.ScreenLoadError -> screenLoadError(
                        this,
                        { events.accept(PartnerPickCurrentBreakEvent.ScreenLoad()) },
                        { events.accept(PartnerPickCurrentBreakEvent.Finish()) }
                    )
                    is PartnerPickCurrentBreakEffect.ResetSlider -> {
                        // Rebuilding the composition restores the slider to its start position
                        // with the callback that emits ResumeShoppingSwipe.
                        setupSlider()
                    }
                    is PartnerPickCurrentBreakEffect.ResumeShoppingSwipe -> {
                        // The slider is swapped for one whose completed swipe does nothing, so
                        // swiping again while the sheet is open sends no second event until
                        // ResetSlider reinstalls the live version.
                        val composeView = binding.isPartnerPickCurrentBreakSlider
                        composeView.setContent(true) {
                            Slider(
                                spec = SliderSpec(
                                    text = ResourceText(R.string.is_resume_orders),
                                    onSlideCompleted = {},
                                ),
                                modifier = Modifier.padding(vertical = 12.dp)
                            )
                        }

                        // Confirm sends ResumeShoppingConfirm and close sends
                        // ResumeShoppingCancel, so the view model, not this sheet, decides what
                        // happens next.
                        val builder = ConfirmationSheetBuilder()
                        builder.description =
                            Label(Text.fromResource(R.string.is_partnerPickBreaks_resumeOrders_confirmDescription))
                        builder.confirmAction(Label(Text.fromResource(R.string.is_resume_orders))) {
                            events.accept(PartnerPickCurrentBreakEvent.ResumeShoppingConfirm())
                        }
                        builder.closeLabel = Label(Text.fromResource(CoreUiR.string.is_cancel))
                        builder.closeAction = { _ ->
                            events.accept(PartnerPickCurrentBreakEvent.ResumeShoppingCancel())
                        }
                        builder.title =
                            Label(Text.fromResource(R.string.is_partnerPickBreaks_resumeOrders_confirmTitle))
                        builder.build().show(this)
                    }
                }
            }, { throwable ->
                error(throwable)
            })

        // Emits exactly one ScreenLoad per subscription, so the view model is asked to load each
        // time onCreate runs, including after the activity is recreated.
        val screenLoadEvent = Observable.just(PartnerPickCurrentBreakEvent.ScreenLoad())
        val closeEvent = binding.isPartnerPickCurrentBreakButton.clicks().map {
            PartnerPickCurrentBreakEvent.Finish()
        }
        // mergeArray subscribes in order, so the ScreenLoad above reaches processInput before any
        // relay event or button click.
        val inputEvents: Observable<PartnerPickCurrentBreakEvent> =
            Observable.mergeArray(
                screenLoadEvent,
                events,
                closeEvent,
            )
        // processInput runs on whichever thread emitted the event; the relay sources and clicks
        // emit from UI callbacks on the main thread.
        val callback = viewModel::processInput
        disposable += inputEvents.subscribe(callback, { throwable ->
            error(throwable)
        })
    }

    private fun setupSlider() {
        binding.isPartnerPickCurrentBreakSlider.setContent(true) {
            Slider(
                spec = SliderSpec(
                    text = ResourceText(R.string.is_resume_orders),
                    onSlideCompleted = { events.accept(PartnerPickCurrentBreakEvent.ResumeShoppingSwipe()) }
                ),
                modifier = Modifier.padding(vertical = 12.dp)
            )
        }
    }

    /**
     * Logs stream failures; once this runs, the failed subscription has ended and gets no more
     * items.
     */
    private fun error(e: Throwable) {
        // Uses the owning team's logger when one is registered
        val team = Codeowner_sharedshopper_partner_pick_breaksimpl.CODEOWNER
        // When a code owner is set, that team's logger must be registered in teamTimberLoggers,
        // otherwise the !! throws; with no owner it falls back to TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e, "Unexpected VM error")
    }
}
