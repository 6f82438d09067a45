/*
 * Runs the instant cashout screen. It renders an injected view model's state into a recycler view
 * and a Compose button area, and sends user actions back to the view model as InstantCashoutEvent
 * inputs. In onStart it subscribes to the view state, the one-off effects and the toolbar
 * navigation clicks, then sends a screen-load event. Those subscriptions are collected in
 * uiDisposables, so each start subscribes again and reloads the screen. When the state carries a
 * transfer animation spec, the view flipper moves to a looping transfer animation page instead of
 * the payout list.
 */
package com.instacart.shopper.earnings.cashout

import android.animation.ValueAnimator.INFINITE
import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.R as IconR
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.Cashout
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.app_ratings.ISAppRatingPrompt
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.earnings.cashout.impl.R
import com.instacart.shopper.earnings.cashout.impl.databinding.ActivityInstantCashoutLandingBinding
import com.instacart.shopper.earnings.payment.methods.R as PaymentMethodsR
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_cashoutimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.selfie_checks.RequiresSelfieCheck
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class InstantCashoutLandingActivity : BaseActivity<InstantCashoutComponent.Parent>(),
    Trackable, RequiresSelfieCheck, TaggableFlow {
    /**
     * Built on first access, which is setContentView in onCreate. NONE skips locking because the
     * binding is only touched from onCreate and main-thread subscribers.
     */
    val binding: ActivityInstantCashoutLandingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInstantCashoutLandingBinding.inflate(layoutInflater)
    }

    /**
     * FinishCashoutListener reads this after the transfer animation to create and show the rating
     * prompt tagged "cashout".
     */
    @Inject
    lateinit var appRatingPromptFactory: ISAppRatingPrompt.Factory

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /** Teardown uiDisposables on [onStop] */
    private val uiDisposables = CompositeDisposable().also { disposable ->
        LifecycleDisposable(this, Lifecycle.Event.ON_STOP, disposable)
    }

    /**
     * Set by inject(), like the other injected fields. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel:  CashoutLandingPageVM

    override val analyticsScreen = AnalyticsScreen.Shopper.Cashout

    /**
     * This is a field initializer because AndroidX requires result callbacks to be registered
     * before the activity is started. Only RESULT_OK reacts; a cancelled result is ignored. On
     * success a fresh ScreenLoadEvent(null) reloads the screen so the new card can appear.
     */
    internal val addDebitCardResultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            toast(PaymentMethodsR.string.is_debit_card_saved)
            viewModel.processInput(InstantCashoutEvent.ScreenLoadEvent(null))
        }
    }

    /**
     * Both flow methods report the same single Cashout tag; the stream emits it once and
     * completes.
     */
    override fun contentAppFlows(): List<AppFlowTag> = listOf(Cashout())

    override fun appFlowStream(): Observable<AppFlowTag> = Observable.just(Cashout())

    override fun inject(savedInstanceState: Bundle?, parent: InstantCashoutComponent.Parent) {
        parent.instantCashoutComponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so edge-to-edge layout applies from the first frame.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The screen uses binding.cashoutNav as its own toolbar, so the support action bar stays
        // hidden.
        supportActionBar?.hide()

        val descriptionText = SpannableString(getString(R.string.is_instant_cashout_disclose_text))
        // The clickable span starts one character past the first fragment's length and runs to the
        // end of the full text. For example, a first fragment of 10 characters makes the span
        // cover indices 11 up to the full length.
        val startText = getString(R.string.is_instant_cashout_disclose_text_first).length + 1
        val endText = getString(R.string.is_instant_cashout_disclose_text).length
        descriptionText.setSpan(InstantCashoutClickableSpan(this), startText, endText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        with(binding.cashoutNav) {
            setTitle(PaymentMethodsR.string.is_instant_cashout_title)
            setNavigationIcon(Icons.ArrowLeft)
            setCollapsed(true)

            // The help item forwards a QuickHelpClickEvent and returns true to mark the click as
            // consumed.
            addMenuItem(CoreR.string.text_help).run {
                setIcon(IconR.drawable.ds_services_help)
                setOnMenuItemClickListener {
                    viewModel.processInput(InstantCashoutEvent.QuickHelpClickEvent())
                    true
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home item goes through the back dispatcher so any registered back
            // callbacks still run.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        val stateLogger = cashoutLogger()
        uiDisposables += viewModel.viewState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                val payoutDetails = state.payoutDetails
                val paymentMethodsSection = state.paymentMethodsSection
                val cashoutButtonSpec = state.cashoutButtonSpec
                val isLoading = state.isLoading

                // There are three cases. Loaded details that are not loading show either the
                // animation or the list. Loading shows placeholder content. Null details while not
                // loading render nothing, so the previous content stays.
                if(payoutDetails != null && !isLoading){
                    val transferAnimationSpec = state.transferAnimationSpec

                    if(transferAnimationSpec != null) {
                        supportActionBar?.hide()
                        // Moves the flipper one child forward, from the payout page to the
                        // transfer page.
                        binding.viewFlipper.showNext()
                        binding.transferImage.apply {
                            // Caps playback at FINAL_FRAME and loops indefinitely until the
                            // listener or the next screen stops it.
                            setMaxFrame(FINAL_FRAME)
                            repeatCount = INFINITE
                            playAnimation()
                        }
                        binding.transferText.setContent {
                            InstantCashoutStartAnimation(transferAnimationSpec = transferAnimationSpec)
                        }
                        binding.transferDoneButton.apply {
                            // The done button starts disabled; no code in this file enables it,
                            // and its click sends CashoutTransferDoneButtonClickEvent.
                            isEnabled = false
                            setOnClickListener {
                                viewModel.processInput(InstantCashoutEvent.CashoutTransferDoneButtonClickEvent())
                            }
                        }
                    } else {
                        // Rebuilds the list models from the payout details and the payment methods
                        // section. The activity is passed so the models can launch actions such as
                        // the debit-card contract.
                        binding.cashoutRlsRecyclerview.withModels {
                            payoutDetailsModels(
                                payoutDetails = payoutDetails,
                                paymentMethodsSection = paymentMethodsSection,
                                activity = this@InstantCashoutLandingActivity
                            )
                        }

                        binding.cashoutButtons.setContent {
                            payoutDetailsButtons(
                                cashoutButtonSpec = cashoutButtonSpec
                            )
                        }
                    }

                }else if (isLoading){
                    binding.cashoutRlsRecyclerview.withModels {
                        loadingModels()
                    }

                    binding.cashoutButtons.setContent {
                        loadingButtons(state)
                    }
                }
            }, { e -> stateLogger.e(e) })

        // A separate logger per stream keeps each error path independent; effects are dispatched
        // by viewEffectsHandler bound to this activity.
        val effectsLogger = cashoutLogger()
        uiDisposables += viewModel.viewEffects
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewEffectsHandler(this), { e -> effectsLogger.e(e) })

        val inputsLogger = cashoutLogger()
        // Toolbar navigation clicks become OnBackPressedEvent for the view model. Errors on this
        // stream are only logged as warnings.
        uiDisposables += binding.cashoutNav.toolbar.navigationClicks()
            .map { InstantCashoutEvent.OnBackPressedEvent() }
            .subscribe({ event -> viewModel.processInput(event) }, { e -> inputsLogger.w(e) })
        // Sent on every start, not only the first, so returning to the screen refreshes it.
        viewModel.processInput(InstantCashoutEvent.ScreenLoadEvent(null))
    }

    /** Logger of the cashout code owner team, or the default logger when there is no team. */
    private fun cashoutLogger(): Logger {
        val team: Team? = Codeowner_sharedshopper_earnings_cashoutimpl.CODEOWNER
        // The `!!` throws NullPointerException if teamTimberLoggers has no entry for the
        // code-owner team.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * Every screen event uses this class's simple name as the event and the given name as the
     * action.
     */
    override fun screenEvent(name: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = InstantCashoutLandingActivity::class.simpleName!!,
            action = name
        )
    }

    companion object {
        /**
         * The last frame played by the looping transfer animation.
         */
        const val FINAL_FRAME = 72
    }
}
