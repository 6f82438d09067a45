/*
 * Hosts a screen for one safety incident as a one-way loop: an initial load request and user
 * actions flow through an event stream into the view model, which answers with view states that
 * redraw the toolbar, list and action button, and with one-off effects that close the screen, open
 * a route or show a dialog. The lifecycle observer's onCreate reads the view model factory, list
 * controller and intent provider that inject sets, so inject has to have run first. The incident
 * ID comes from the launch intent, or from the latest view state when the intent has none, and is
 * attached to screen analytics.
 */
package com.instacart.shopper.safety.alert

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.v2.DaggerISAppComponent.SafetyAlertComponentImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_alertimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.safety.alert.impl.R
import com.instacart.shopper.safety.alert.impl.databinding.ActivitySafetyAlertBinding
import com.instacart.shopper.safety.alert.view.MarkerMaker
import com.instacart.shopper.safety.alert.view.SafetyAlertEpoxyController
import com.instacart.shopper.safety.alert.view.ViewProvider
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.LazyThreadSafetyMode

class SafetyAlertActivity : BaseActivity<SafetyAlertComponent.Parent>(), Trackable {

    /**
     * Read anew on each access, in this order: the intent extra, then the ID from the last view
     * state, then an empty string, so it is never null. Launched without the extra, it is ""
     * during inject and becomes the state's ID once a state arrives.
     */
    private val incidentId: String
        get() = intent.getStringExtra(INTENT_EXTRAS_INCIDENT_TRACKING_ID)
            ?: fetchedIncidentId
            ?: ""

    /**
     * Written only by the view state subscriber, so it stays null until the first state is
     * delivered.
     */
    private var fetchedIncidentId: String? = null
    /**
     * fetchedIncidentId is still null here, so the component gets the intent's ID or ""; a blank
     * ID is only logged as a warning, not rejected.
     */
    override fun inject(savedInstance: Bundle?, parent: SafetyAlertComponent.Parent) {
        if (incidentId.isBlank()) {
            val team = Codeowner_sharedshopper_safety_alertimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger
                .tag(TAG)
                .w("Safety alert launched without incident ID")
        }
        val factory = parent.safetyAlertComponent()
        val appComponent = factory.iSAppComponentImpl
        val component = SafetyAlertComponentImpl(appComponent, this, incidentId)
        // The view model delegate reads this through a lambda, so it must be assigned here before
        // viewModel is first touched in onCreate.
        vmFactory = ISViewModelFactory(component.safetyAlertVMProvider)
        epoxyController = SafetyAlertEpoxyController(
            this,
            appComponent.locationClientImplProvider.get(),
            MarkerMaker(ViewProvider(this), appComponent.unitConverterFactoryProvider.get()),
            appComponent.unitConverterFactoryProvider.get()
        )
        intentProvider = appComponent.intentProvider()
    }

    private lateinit var epoxyController: SafetyAlertEpoxyController

    private lateinit var intentProvider: DefaultIntentProvider

    /**
     * NONE skips locking, so binding must only be touched from the main thread, as every use below
     * is.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySafetyAlertBinding.inflate(layoutInflater)
    }

    private lateinit var vmFactory: ISViewModelFactory<SafetyAlertVM>
    private val viewModel: SafetyAlertVM by ViewModelDelegate(SafetyAlertVM::class.java, { vmFactory }, false)

    private val disposable = CompositeDisposable()

    /**
     * The relay replays nothing and never sends an error or completion, so events accepted before
     * onCreate subscribes are lost.
     */
    val eventsRelay = PublishRelay.create<SafetyAlertEvent>()

    /**
     * Runs at construction, before onCreate adds any subscription, and hands the composite to
     * LifecycleDisposable along with the ON_DESTROY event.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            @SuppressLint("CheckResult")
            override fun onCreate(owner: LifecycleOwner) {
                // Edge-to-edge is enabled before the content is set; the root then pads itself by
                // the system bar insets.
                enableEdgeToEdgeShopper()
                setContentView(binding.rootView)

                binding.rootView.systemBarsPadding()
                binding.safetyAlertLayout.apply {
                    isCollapsed = true
                    isLiftOnScroll = true

                    navigationIcon = Icons.Close
                    setNavigationOnClickListener { eventsRelay.accept(SafetyAlertEvent.CloseScreen()) }
                }

                binding.safetyAlertContent.setController(epoxyController)

                val team = Codeowner_sharedshopper_safety_alertimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

                // Observable.just emits LoadData as soon as this subscribes, so the view model
                // always gets the load request first, then relay events in the order they are
                // accepted: opening the screen and tapping close gives LoadData, then CloseScreen.
                disposable += Observable.merge(
                    Observable.just(SafetyAlertEvent.LoadData()),
                    eventsRelay
                )
                    .subscribe(
                        { event -> viewModel.processInput(event) },
                        { e -> logger.w(e) }
                    )

                // States are moved to the main thread because each one changes views; the ID is
                // saved before anything else so screenEvent can report it even when the intent
                // carried none.
                disposable += viewModel.viewState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { viewState: SafetyAlertViewState ->
                            fetchedIncidentId = viewState.incidentTrackingId
                            binding.safetyAlertLayout.title = viewState.title
                            epoxyController.setData(viewState)
                            // A null actionText hides the whole button container; any text shows
                            // it, and the click always routes to the emergency contact screen,
                            // whatever the text says. The listener is set again on every state.
                            viewState.actionText?.let { buttonText ->
                                binding.safetyAlertActionContainer.isVisible = true
                                binding.safetyAlertAction.setButtonText(buttonText)
                                binding.safetyAlertAction.setOnClick {
                                    eventsRelay.accept(
                                        SafetyAlertEvent.ClickAction(
                                            Route.Safety.EmergencyContact()
                                        )
                                    )
                                }
                            } ?: run {
                                binding.safetyAlertActionContainer.isVisible = false
                            }
                        },
                        {
                            logger.a(it, null)
                        }
                    )

                disposable += viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is SafetyAlertEffect.ScreenClose -> finish()
                                is SafetyAlertEffect.RouteLaunch -> {
                                    startActivity(
                                        intentProvider.intentFor(effect.route)
                                    )
                                }

                                is SafetyAlertEffect.ShowAlert -> {
                                    // Falls back to the no-incidents string when the effect
                                    // carries no message.
                                    Alert.description(
                                        Text.value(
                                            effect.message
                                                ?: getString(R.string.safety_alert_no_incidents)
                                        )
                                    ).apply {
                                        primaryAction(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.text_close)) {
                                            // Closing the dialog sends the effect's own dismiss
                                            // event back through the relay, so the view model
                                            // decides what follows.
                                            eventsRelay.accept(effect.dismissEvent)
                                        }
                                    }.build().show(this@SafetyAlertActivity)
                                }
                            }
                        },
                        {
                            logger.a(it, null)
                        }
                    )
            }
        }
    }

    /**
     * incidentId may still be empty here if neither the intent nor a view state has supplied one.
     */
    override fun screenEvent(name: String): AnalyticsEvent {
        return shopperSafetyEvent(name, null) {
            mapOf(Prop.INCIDENT_TRACKING_ID to incidentId)
        }
    }

    private companion object {
        /**
         * A launcher must put the ID under this key for it to be known during inject.
         */
        const val INTENT_EXTRAS_INCIDENT_TRACKING_ID = "incident_tracking_id"
        const val TAG = "safety-alert"
    }
}
