/*
 * Shows a health care subsidy evidence list and connects user input to a view model. Button
 * clicks, the first load and error-view retries are merged into one stream that is passed to
 * processInput. Each viewState updates the list controller, top bar, info and description rows,
 * button text and a camera-hint information sheet. Each viewEffect either shows that sheet, opens
 * a help route or starts the multi-photo submission screen. inject must run before the view model
 * is first read, and a successful submission result closes this screen.
 */
package com.instacart.shopper.health_care_subsidy.evidenceList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.design.sheet.information.InformationSheetView
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.v2.DaggerISAppComponent.AchievementProgramDetailsComponentImpl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider
import com.instacart.shopper.earnings.health.care.subsidy.impl.R
import com.instacart.shopper.earnings.health.care.subsidy.impl.databinding.ActivityHealthCareSubsidyEvidenceListBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyAnalyticsImpl_Factory
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyComponent
import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoSubmissionActivity
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_health_care_subsidyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.design.BackgroundResourceImage
import com.telvaren.coreui.views.renderError
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import com.instacart.design.R as DesignR
import com.instacart.design.icon.R as IconR
import com.instacart.shopper.core.utils.android.R as CoreR

class HealthCareSubsidyEvidenceListActivity : BaseActivity<HealthCareSubsidyComponent.Parent>(),
    Trackable {

    /**
     * Assigned in inject and read only through the viewModel delegate, so it must be set before
     * viewModel is first accessed.
     */
    lateinit var vmFactory: ISViewModelFactory<HealthCareSubsidyEvidenceListVM>

    lateinit var intentProvider: IntentProvider

    /**
     * The factory is passed as a lambda, so vmFactory is read when viewModel is first accessed
     * rather than at construction, when it is still unassigned.
     */
    private val viewModel: HealthCareSubsidyEvidenceListVM by ViewModelDelegate(
        HealthCareSubsidyEvidenceListVM::class.java,
        { vmFactory },
        false
    )

    /**
     * Carries UI events into the merged input stream; as a BehaviorRelay it also replays its
     * latest event to any new subscriber.
     */
    private val eventsRelay = BehaviorRelay.create<HealthCareSubsidyEvidenceListEvent>()

    // Cleared automatically when the activity is destroyed
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * No synchronization is used: the binding is touched from onCreate and from subscribers that
     * observe on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHealthCareSubsidyEvidenceListBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Provides the RecyclerView adapter and rebuilds its rows from each view state passed to
     * setData.
     */
    private val controller = HealthCareSubsidyEvidenceListController()

    /**
     * Created in onCreate before the subscriptions start. It is reconfigured on each state that
     * has a selectedTypeId and shown only by ShowSubmissionOrientationEffect.
     */
    private lateinit var informationSheet: InformationSheetView

    /**
     * Builds the view model factory and takes the intent provider from the parent component. Both
     * fields are assigned here, before onCreate or the viewModel delegate reads them.
     */
    override fun inject(
        savedInstanceState: Bundle?,
        parent: HealthCareSubsidyComponent.Parent
    ) {
        val switchingProvider = SwitchingProvider(parent, 2)
        val clientMonitoringProvider = ClientMonitoringProvider(parent, 1)
        val analyticsFactory = HealthCareSubsidyAnalyticsImpl_Factory(clientMonitoringProvider)
        // The view model factory takes the SwitchingProvider and the analytics factory, which is
        // itself built on the ClientMonitoringProvider.
        val viewModelFactory = HealthCareSubsidyEvidenceListVM_Factory(switchingProvider, analyticsFactory)
        intentProvider = parent.intentProvider()
        vmFactory = ISViewModelFactory(viewModelFactory)
    }

    /**
     * Error handler for the viewState and viewEffects subscriptions; it only logs and leaves the
     * screen as it is.
     */
    private fun error(throwable: Throwable) {
        // Log through the code owner's team logger when one is registered
        val team: Team? = Codeowner_sharedshopper_earnings_health_care_subsidyimpl.CODEOWNER
        // When CODEOWNER is set, the !! requires teamTimberLoggers to hold a logger for that team
        // and throws otherwise. A null team falls back to TimberLogger.Companion.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.e(throwable, "Unexpected error when getting Health Care Subsidy - evidence list")
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Edge-to-edge is enabled before the content view is set, and padding is applied once
            // the root view is attached.
            this@HealthCareSubsidyEvidenceListActivity.enableEdgeToEdgeShopper()
            setContentView(binding.rootView)
            binding.rootView.systemBarsPadding()

            val topBar = binding.healthcareSubsidyEvidenceListTopbar
            topBar.setCollapsed(true)
            topBar.setNavigationIcon(IconR.drawable.ds_arrow_left)
            topBar.addMenuItem(CoreR.string.text_help).setIcon(IconR.drawable.ds_services_help)
            // Back navigation goes through the dispatcher, so any registered back callbacks still
            // run.
            topBar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

            binding.healthcareSubsidyEvidenceListRv.adapter = controller.adapter
            binding.healthcareSubsidyEvidenceListButton.setOnClick {
                // The button only emits an event; what the primary action does is decided by the
                // view model.
                eventsRelay.accept(HealthCareSubsidyEvidenceListEvent.PrimaryCTAClickEvent)
            }

            informationSheet = InformationSheetView(this@HealthCareSubsidyEvidenceListActivity)

            // Log through the code owner's team logger when one is registered
            val team: Team? = Codeowner_sharedshopper_earnings_health_care_subsidyimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion

            // A ScreenLoadEvent is emitted at subscription, so the first load starts as soon as
            // onCreate runs. Each retry click on the error view sends another one. Errors in this
            // input stream are only logged as warnings.
            Observable.mergeArray(
                eventsRelay,
                Observable.just(HealthCareSubsidyEvidenceListEvent.ScreenLoadEvent),
                binding.healthcareSubsidyEvidenceListErrorView.retryClicksTo { HealthCareSubsidyEvidenceListEvent.ScreenLoadEvent }
            )
                .subscribe(
                    { viewModel.processInput(it) },
                    { logger.w(it) }
                ).addTo(disposable)

            viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        binding.healthcareSubsidyEvidenceListErrorView.renderError(state.error)
                        // When the state carries an error, everything below is skipped, so the
                        // content from the last state without an error stays in place.
                        if (state.error != null) return@subscribe

                        // Set again on every state, so the help menu item always sends the latest
                        // helpArticleUrl.
                        binding.healthcareSubsidyEvidenceListTopbar.setOnMenuItemClickListener {
                            eventsRelay.accept(
                                HealthCareSubsidyEvidenceListEvent.HelpClickEvent(
                                    state.helpArticleUrl
                                )
                            )
                            true
                        }

                        controller.setData(state, eventsRelay)
                        state.title?.let {
                            binding.healthcareSubsidyEvidenceListTitle.setSection(Section.fromTitle(it))
                        }
                        // Hidden when info is null or empty. An empty but non-null info still
                        // reconfigures the row but keeps it hidden.
                        binding.healthcareSubsidyEvidenceListInfo.isVisible =
                            StringExt.isNotEmptyNorNull(state.info)
                        // Builds the info row from the text in the brand highlight colour, led by
                        // an info icon in the same colour.
                        state.info?.let {
                            val builder = RowBuilder(
                                DesignR.style.ds_body_medium_1,
                                DesignR.style.ds_body_medium_2
                            )
                            val label = builder.label(
                                it,
                                TextColor.toTextColor(ResourceColor(DesignR.color.ds_brand_highlight_regular)),
                                DesignR.attr.ds_font_regular
                            )
                            builder.leading(
                                label,
                                Row.LeadingOption.Icon(
                                    IconResourceImpl(R.drawable.ic_info),
                                    ResourceColor(DesignR.color.ds_brand_highlight_regular)
                                )
                            )
                            binding.healthcareSubsidyEvidenceListInfo.setConfiguration(builder.build(""))
                        }
                        // When description, title or primaryActionTitle is null, its view keeps
                        // whatever it showed before.
                        state.description?.let {
                            val builder = RowBuilder(
                                DesignR.style.ds_body_large_1,
                                DesignR.style.ds_body_large_2
                            )
                            builder.leading(it)
                            binding.healthcareSubsidyEvidenceListDescription.setConfiguration(builder.build(""))
                        }

                        state.primaryActionTitle?.let {
                            binding.healthcareSubsidyEvidenceListButton.setButtonText(it)
                        }

                        // Only configures the sheet and does not show it. Its close action sends
                        // ContinueEvidenceSubmissionEvent with this id, and its link sends
                        // HelpClickEvent with the current helpArticleUrl.
                        state.selectedTypeId?.let { evidenceTypeId ->
                            val builder = InformationSheetBuilder()
                            builder.dismissOnOutsideTouch = true
                            builder.description = Label(Text.fromResource(R.string.capture))
                            builder.closeAction(Label(Text.fromResource(R.string.submission_continue))) {
                                eventsRelay.accept(
                                    HealthCareSubsidyEvidenceListEvent.ContinueEvidenceSubmissionEvent(
                                        evidenceTypeId
                                    )
                                )
                            }
                            builder.title = Label(Text.fromResource(R.string.get_camera_close))
                            builder.link(Label(Text.fromResource(CoreR.string.learn_more))) {
                                eventsRelay.accept(
                                    HealthCareSubsidyEvidenceListEvent.HelpClickEvent(
                                        state.helpArticleUrl
                                    )
                                )
                            }
                            informationSheet.setConfiguration(
                                builder.illustration(BackgroundResourceImage(R.drawable.ic_camera_hint)).build()
                            )
                        }
                    },
                    { error(it) }
                ).addTo(disposable)

            viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            // Shows the sheet as last configured. If no state has carried a
                            // selectedTypeId yet, no configuration from this screen has been
                            // applied.
                            HealthCareSubsidyEvidenceListEffect.ShowSubmissionOrientationEffect ->
                                informationSheet.show()

                            is HealthCareSubsidyEvidenceListEffect.HelpClickEffect -> {
                                // The route is turned into an Intent by intentProvider and started
                                // directly, without a result.
                                startActivity(intentProvider.intentFor(effect.route))
                            }

                            is HealthCareSubsidyEvidenceListEffect.ContinueEvidenceSubmissionEffect -> {
                                val evidenceTypeId = effect.evidenceId
                                // The evidence id is put in the "evidence_id" extra, and the
                                // outcome returns to onActivityResult under
                                // REQUEST_CODE_SUBMISSION.
                                startActivityForResult(
                                    Intent(
                                        this@HealthCareSubsidyEvidenceListActivity,
                                        HealthCareSubsidyMultiPhotoSubmissionActivity::class.java
                                    ).putExtra(
                                        "evidence_id",
                                        evidenceTypeId
                                    ), REQUEST_CODE_SUBMISSION
                                )
                            }
                        }
                    },
                    { error(it) }
                ).addTo(disposable)
        }
    }

    /**
     * Closes this list only when the submission screen returns RESULT_OK. Any other result code,
     * or any other request code, leaves the list open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SUBMISSION && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun screenEvent(screen: String): AnalyticsEvent {
        // Every screen event uses the fixed "healthcare_subsidy.evidence" name with the given
        // screen value.
        return AnalyticsEvent("healthcare_subsidy.evidence", screen)
    }

    companion object {
        /**
         * Links the submission launch to its result, which is checked in onActivityResult.
         */
        private const val REQUEST_CODE_SUBMISSION = 99
    }
}
