/*
 * Drives the screen for starting a partner pick break by showing rows from PartnerPickStartBreakVM
 * in an Epoxy-backed RecyclerView and sending user actions back to it. User actions and an initial
 * ScreenLoad go into the view model as events through one relay. Its view states and one-off
 * effects come back on the main thread and are handled here. Effects can show errors, finish the
 * screen, launch sign-in or another route, or open a confirmation sheet. Every subscription is
 * added to one CompositeDisposable, which is disposed on ON_DESTROY.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pick_breaksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.partner.pick.breaks.impl.R
import com.instacart.shopper.partner.pick.breaks.impl.databinding.IsActivityPartnerPickStartBreakBinding
import com.instacart.shopper.partner_pick_breaks.screenLoadError
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class PartnerPickStartBreakActivity : BaseActivity<PartnerPickStartBreakComponent.Parent>(), Trackable,
    BatchAcceptTakeoverDisabledActivity {

    @Inject lateinit var intentProvider: IntentProvider
    @Inject lateinit var vmFactory: ISViewModelFactory<PartnerPickStartBreakVM>
    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when viewModel is
     * first used in onCreate, not when the activity is built.
     */
    internal val viewModel by ViewModelDelegate(PartnerPickStartBreakVM::class.java, { vmFactory }, false)

    /**
     * NONE skips locking, which holds because the binding is only read from main-thread lifecycle
     * code.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { IsActivityPartnerPickStartBreakBinding.inflate(layoutInflater) }

    private val disposable = CompositeDisposable()
    /**
     * A PublishRelay gives events only to current subscribers, so anything accepted before the
     * merge in onCreate subscribes is dropped.
     */
    private val events: PublishRelay<PartnerPickStartBreakEvent> = PublishRelay.create()

    /**
     * The controller is given the same relay, so its rows can feed events down the same path as
     * the toolbar and sheet.
     */
    private val controller by lazy { PartnerPickStartBreakEpoxyController(resources, events) }

    init {
        // Registered at construction, so the subscriptions made in onCreate are disposed when the
        // activity is destroyed.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    // Logs stream failures to the team's logger, falling back to the default one.
    private fun error(throwable: Throwable) {
        val team = Codeowner_sharedshopper_partner_pick_breaksimpl.CODEOWNER
        // The !! throws if a non-null team has no entry in teamTimberLoggers.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(throwable, "Unexpected VM error")
    }

    override fun inject(savedInstanceState: Bundle?, parent: PartnerPickStartBreakComponent.Parent) {
        DaggerPartnerPickStartBreakComponent.factory()
            .create(parent)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()

        // The close button sends Finish to the view model instead of calling finish() directly, so
        // closing goes through the Finish effect.
        binding.isPartnerPickStartBreakTopBar.run {
            this.setCollapsed(true)
            this.setLiftOnScroll(true)
            this.setNavigationIcon(Icons.Close)
            this.setNavigationOnClickListener {
                events.accept(PartnerPickStartBreakEvent.Finish())
            }
        }

        binding.isPartnerPickStartBreakRecycler.adapter = controller.adapter

        // Each new state replaces the controller's data with its rows. A stream error is only
        // logged, and the subscription ends.
        disposable += viewModel
            .viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state: PartnerPickStartBreakState ->
                controller.setData(
                    state.rows,
                )
            }, { error(it) })

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect: PartnerPickStartBreakEffect ->
                when (effect) {
                    is PartnerPickStartBreakEffect.Error -> showIDSError(effect.throwable)
                    is PartnerPickStartBreakEffect.Finish -> finish()
                    is PartnerPickStartBreakEffect.ScreenLoadError -> {
                        // Try again resends ScreenLoad, the same event sent on first load. Back
                        // sends Finish, like the close button.
                        screenLoadError(
                            context = this,
                            onTryAgain = { events.accept(PartnerPickStartBreakEvent.ScreenLoad()) },
                            onBack = { events.accept(PartnerPickStartBreakEvent.Finish()) }
                        )
                    }
                    is PartnerPickStartBreakEffect.SignIn -> {
                        // Launched for a result: only RESULT_OK sends SignInComplete, and any
                        // other result sends nothing.
                        partnerPickSignInResult.launch(
                            intentProvider.intentFor(
                                Route.PartnerPick.SignIn("start_break")
                            ).putExtra("sign_in_route", "START_BREAK")
                        )
                    }
                    is PartnerPickStartBreakEffect.StartActivity -> startActivity(intentProvider.intentFor(effect.route))
                    is PartnerPickStartBreakEffect.StartBreakClick -> {
                        // For example, a preset whose minutes is 15 fills the confirm title's
                        // format argument with 15.
                        val builder = ConfirmationSheetBuilder()
                        builder.description = Label(
                            Text.fromResource(R.string.is_partnerPickBreaks_startBreak_confirmDescription)
                        )
                        // Only this action starts the break, with signIn set. Cancel
                        // sends no event.
                        builder.confirmAction(
                            Label(Text.fromResource(R.string.is_pause_orders)),
                            action = {
                                events.accept(
                                    PartnerPickStartBreakEvent.StartBreakConfirm(
                                        preset = effect.preset,
                                        signIn = true
                                    )
                                )
                            }
                        )
                        builder.cancelAction(Label(Text.fromResource(com.telvaren.coreui.R.string.is_cancel))) {}
                        builder.title = Label(
                            Text.Companion.value(
                                getString(
                                    R.string.is_partnerPickBreaks_startBreak_confirmTitle,
                                    effect.preset.minutes
                                )
                            )
                        )
                        builder.build().show(this)
                    }
                }
            }, { error(it) })

        // mergeArray subscribes to its sources in order, and just emits at once, so ScreenLoad
        // reaches processInput before any relay event.
        disposable += Observable.mergeArray(
            Observable.just(PartnerPickStartBreakEvent.ScreenLoad()),

            events
        )
            .subscribe(viewModel::processInput) { error(it) }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * the Activity Result API requires.
     */
    private val partnerPickSignInResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            events.accept(PartnerPickStartBreakEvent.SignInComplete())
        }
    }

    /**
     * Every screen event from this activity uses the same event name, with the screen name passed
     * as the action.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent = AnalyticsEvent(event = "partner_pick.associate.start_break", action = screenName)
}
