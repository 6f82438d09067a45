/*
 * Shows a health care subsidy status screen driven by an MVI view model. inject builds the view
 * model factory and the intent provider from the parent component, onCreate inflates the layout
 * and sets up the top bar, and onResume subscribes to view states and one-off effects and feeds
 * user events back into the view model. Each onResume emits a ScreenLoadEvent, so the content is
 * requested again every time the screen resumes. All subscriptions share one CompositeDisposable,
 * which is registered against the pause event.
 */
package com.instacart.shopper.health_care_subsidy.status

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.icon.R as IconR
import com.instacart.design.molecules.Section
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.v2.DaggerISAppComponent.AchievementProgramDetailsComponentImpl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.earnings.health.care.subsidy.impl.databinding.ActivityHealthCareSubsidyStatusBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyAnalyticsImpl_Factory
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyComponent
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_health_care_subsidyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.core.utils.android.ext.linkifyHtmlText
import com.telvaren.coreui.views.renderError
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.LazyThreadSafetyMode

class HealthCareSubsidyStatusActivity : BaseActivity<HealthCareSubsidyComponent.Parent>(), Trackable {

    lateinit var vmFactory: ISViewModelFactory<HealthCareSubsidyStatusVM>
    lateinit var intentProvider: IntentProvider

    /**
     * The lambda defers reading vmFactory until viewModel is first used, which is in onResume. If
     * viewModel were read before inject assigned the lateinit field, it would throw
     * UninitializedPropertyAccessException.
     */
    private val viewModel: HealthCareSubsidyStatusVM by ViewModelDelegate(HealthCareSubsidyStatusVM::class.java, { vmFactory }, false)
    /**
     * Uses LazyThreadSafetyMode.NONE because the binding is only touched from main-thread
     * lifecycle and render callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHealthCareSubsidyStatusBinding.inflate(layoutInflater) }

    /**
     * Merged into the event stream in onResume. A BehaviorRelay replays its latest value to each
     * new subscriber, so an event pushed before a pause is sent to processInput again on the next
     * resume.
     */
    private val eventsRelay = BehaviorRelay.create<HealthCareSubsidyStatusEvent>()
    private val disposable = CompositeDisposable()

    init {
        // Registered in the constructor so the disposable is linked to ON_PAUSE before any
        // subscription from onResume is added to it.
        LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, disposable)
    }

    /**
     * Builds the analytics factory on top of the monitoring provider, then passes it with the
     * switching provider into the view model factory that ViewModelDelegate reads.
     */
    override fun inject(savedInstanceState: Bundle?, parent: HealthCareSubsidyComponent.Parent) {
        val switchingProvider = SwitchingProvider(parent, 2)
        val clientMonitoringProvider = ClientMonitoringProvider(parent, 1)
        val analyticsFactory = HealthCareSubsidyAnalyticsImpl_Factory(clientMonitoringProvider)
        val viewModelFactory = HealthCareSubsidyStatusVM_Factory(switchingProvider, analyticsFactory)
        intentProvider = parent.intentProvider()
        vmFactory = ISViewModelFactory(viewModelFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The root is padded for the system bars because edge-to-edge drawing is enabled just
        // before.
        binding.root.systemBarsPadding()

        // Init Topbar
        binding.healthcareSubsidyStatusTopbar.apply {
            setCollapsed(true)

            addMenuItem(CoreR.string.text_help).apply {
                setIcon(IconR.drawable.ds_services_help)
            }

            // Navigation clicks go through the back dispatcher, so registered back callbacks still
            // get the event.
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()

        // The error view is rendered first. On error the handler returns early, so the other
        // widgets keep whatever the previous state drew.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.healthcareSubsidyStatusErrorView.renderError(state.error)

                // No point rendering view if some error occurred
                if (state.error != null) return@subscribe

                // Toolbar
                binding.healthcareSubsidyStatusTopbar.apply {
                    if (state.showBackButton) {
                        setNavigationIcon(IconR.drawable.ds_arrow_left)
                    } else {
                        setNavigationIcon(null)
                    }

                    // The listener is replaced on every state, so a help click sends the
                    // helpArticleUrl of the most recent state.
                    setOnMenuItemClickListener {
                        viewModel.processInput(HealthCareSubsidyStatusEvent.HelpClickEvent(state.helpArticleUrl))
                        true
                    }
                }

                // Body
                state.body?.let { binding.healthcareSubsidyStatusBody.linkifyHtmlText(it) }

                // Title
                state.title?.let { binding.healthcareSubsidyStatusTitle.setSection(Section.fromTitle(it)) }
                // The section is set only for a non-null title. An empty title keeps the old
                // section but hides the view.
                binding.healthcareSubsidyStatusTitle.visibility = if (state.title.isNotEmptyNorNull()) View.VISIBLE else View.GONE

                // Illustration
                binding.healthcareSubsidyStatusIllustration.apply {
                    // The request is enqueued even when imageUrl is null or empty. In that case
                    // the view is hidden below.
                    val request = ImageRequest.Builder(context)
                        .data(state.imageUrl)
                        .target(this)
                        .build()

                    Coil.imageLoader(context).enqueue(request)

                    visibility = if (state.imageUrl.isNotEmptyNorNull()) View.VISIBLE else View.GONE
                }

                // Button
                binding.healthcareSubsidyStatusButton.apply {
                    // A null or empty primaryActionTitle hides the button. The click handler
                    // captures this state's primaryActionUrl.
                    visibility = if (state.primaryActionTitle.isNotEmptyNorNull()) View.VISIBLE else View.GONE
                    setButtonText(state.primaryActionTitle)
                    setOnClick {
                        viewModel.processInput(
                            HealthCareSubsidyStatusEvent.CTAClickedEvent(
                                state.primaryActionUrl
                            )
                        )
                    }
                }

            }, { error(it) })
            .addTo(disposable)

        // Effects are navigation actions. HelpClickEffect opens its route, OpenDeeplinkEffect
        // wraps the URL in Route.DeepLink, and CloseClickEffect finishes the activity.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is HealthCareSubsidyStatusEffect.HelpClickEffect -> {
                        startActivity(intentProvider.intentFor(effect.route))
                    }
                    is HealthCareSubsidyStatusEffect.OpenDeeplinkEffect -> {
                        startActivity(intentProvider.intentFor(Route.DeepLink(effect.url)))
                    }
                    is HealthCareSubsidyStatusEffect.CloseClickEffect -> {
                        finish()
                    }
                }
            }, { error(it) })
            .addTo(disposable)

        val team = Codeowner_sharedshopper_earnings_health_care_subsidyimpl.CODEOWNER
        // With a team set, the !! throws if teamTimberLoggers has no entry for it. Without a team,
        // TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // The stream emits one ScreenLoadEvent per subscription, and each retry click on the error
        // view maps to another ScreenLoadEvent, so a retry reloads the screen the same way
        // resuming does.
        Observable.mergeArray(
            eventsRelay,
            // Events
            Observable.just(HealthCareSubsidyStatusEvent.ScreenLoadEvent),
            binding.healthcareSubsidyStatusErrorView.retryClicksTo { HealthCareSubsidyStatusEvent.ScreenLoadEvent }
        )
            .subscribe(viewModel::processInput) { logger.e(it) }
            .addTo(disposable)
    }

    /**
     * Handles errors from the view state and effect streams. It uses the same logger choice as
     * onResume and adds a screen-specific message.
     */
    private fun error(e: Throwable) {
        val team = Codeowner_sharedshopper_earnings_health_care_subsidyimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e, "Unexpected error when getting Health Care Subsidy - status")
    }

    /**
     * Every analytics event from this screen is tagged with the healthcare_subsidy.status prefix
     * along with the given event name.
     */
    override fun screenEvent(eventName: String) = AnalyticsEvent(
        "healthcare_subsidy.status", eventName
    )
}
