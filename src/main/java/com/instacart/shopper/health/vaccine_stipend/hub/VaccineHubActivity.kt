/*
 * Runs the vaccine stipend hub screen. It streams user events to a view model and renders the view
 * state into a list and two action buttons. It also handles one-shot effects by finishing the
 * screen or opening a route. The view model's factory comes from inject, and the delegate reads it
 * lazily, so inject must run before the view model is first used. Subscriptions are made in
 * onResume and tied to ON_PAUSE, so each resume sends a fresh LoadScreen event.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.design.view.setOnClick
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.health.impl.databinding.ActivityVaccineStipendBinding
import com.instacart.shopper.health.vaccine_stipend.VaccineStipendParent
import com.instacart.shopper.health.vaccine_stipend.data.HubAction
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendDataModule
import com.instacart.shopper.log.Codeowner_sharedshopper_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.LazyThreadSafetyMode

class VaccineHubActivity :
    BaseActivity<VaccineStipendParent>(),
    Trackable {
    override val analyticsScreen = AnalyticsScreen.Health.VaccineStipend.Hub

    private lateinit var intentProvider: DefaultIntentProvider

    private lateinit var vmFactory: ISViewModelFactory<VaccineHubVM>

    /**
     * NONE skips locking because the binding is read only from lifecycle callbacks and UI
     * listeners on the main thread.
     */
    private val binding: ActivityVaccineStipendBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityVaccineStipendBinding.inflate(layoutInflater) }
    /**
     * The factory is passed as a lambda, so vmFactory is read only when the view model is first
     * accessed, which is after inject has assigned it.
     */
    private val viewModel: VaccineHubVM by ViewModelDelegate(VaccineHubVM::class.java, { vmFactory }, false)
    private val disposable = CompositeDisposable()
    /**
     * The single input stream for the view model; the toolbar, the action buttons and the list
     * rows all push into it.
     */
    private val eventsRelay = PublishRelay.create<VaccineHubEvent>()
    /**
     * Shares eventsRelay so that clicks inside list rows reach the view model the same way as
     * toolbar and button clicks.
     */
    private val epoxyController by lazy { VaccineHubEpoxyController(resources, eventsRelay) }

    init {
        // Registers the composite with the pause event, pairing it with the subscriptions that
        // onResume adds.
        LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, disposable)
    }

    override fun inject(
        savedInstanceState: Bundle?,
        parent: VaccineStipendParent
    ) {
        // Builds a new component with its own data module each time the activity is injected.
        val vaccineStipendComponent = parent.vaccineStipendComponent().create(
            vaccineStipendDataModule = VaccineStipendDataModule()
        )
        vmFactory = ISViewModelFactory(vaccineStipendComponent.vaccineHubVMProvider)
        intentProvider = vaccineStipendComponent.intentProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so edge-to-edge drawing is set before any window content
        // exists.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)
        // Pads the root by the system bar insets so content is not drawn under the bars after
        // edge-to-edge is enabled.
        binding.rootView.systemBarsPadding()

        binding.vaccineStipendLayout.apply {
            setCollapsed(true)
            setLiftOnScroll(true)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener { eventsRelay.accept(VaccineHubEvent.ClickBack()) }
        }

        binding.vaccineStipendContent.setController(epoxyController)
    }

    override fun onResume() {
        super.onResume()

        // Errors are logged through the health team's logger when one is registered
        val team = Codeowner_sharedshopper_healthimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // LoadScreen is emitted first on every subscription, so each return to the screen reloads
        // it before later clicks are processed.
        disposable += Observable.merge(Observable.just(VaccineHubEvent.LoadScreen()), eventsRelay)
            .subscribe(viewModel::processInput) { logger.w(it) }

        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                epoxyController.setData(it)
                // When statusData is null, render is not called and both buttons keep whatever
                // state they had before.
                it.statusData?.let { statusData ->
                    render(statusData.primaryAction, binding.vaccineStipendActionPrimary)
                    render(statusData.secondaryAction, binding.vaccineStipendActionSecondary)
                }
            }) { logger.w(it) }

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is VaccineHubEffect.CloseScreen -> finish()
                    is VaccineHubEffect.NavigateToRoute -> startActivity(intentProvider.intentFor(it.route))
                }
            }) { logger.w(it) }
    }

    private fun render(action: HubAction?, button: Button) {
        if (action != null) {
            button.visibility = View.VISIBLE
            button.setButtonText(action.title)
            // The listener is replaced on every render, so a click sends the url of the action
            // most recently shown.
            button.setOnClick { eventsRelay.accept(VaccineHubEvent.ClickAction(action.url)) }
        } else {
            // GONE removes the button from layout, so a missing action leaves no empty space.
            button.visibility = View.GONE
        }
    }

    override fun screenEvent(eventName: String): AnalyticsEvent =
        AnalyticsEvent("health.vaccine_stipend.hub", eventName)
}
