/*
 * Runs the screen where a shopper accepts a runner batch: it reads the batch id from the launch
 * intent, and `inject` builds the view model factory, effect handler, roulette and screen
 * component that `onCreate` later relies on. `onCreate` evaluates a feature toggle and renders
 * either through the inflated view binding or through a composable scaffold. Either way it routes
 * view effects to the effect handler, and it feeds relay events plus primary-button clicks into
 * `processInput`. It emits `ScreenLoad` only once those subscriptions exist. Every subscription
 * lives in one `CompositeDisposable` that is disposed on destroy, and the back press is swallowed.
 */
package com.instacart.shopper.batch_accept_iss.runner

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.view.DesignTextView
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.batch.accept.iss.impl.databinding.IsActivityBatchAcceptRunnerBinding
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSEffectHandler
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSEvent
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSState
import com.instacart.shopper.core.utils.android.ext.DateExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_accept_issimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import dagger.internal.InstanceFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

/**
 * `screenEvent` fulfils `Trackable`, tagging the screen event with the batch id parsed the same
 * way `inject` parses it.
 */
class BatchAcceptRunnerActivity : BaseActivity<BatchAcceptISSComponent.Parent>(),
    BatchAcceptTakeoverDisabledActivity,
    Trackable {

    /**
     * Built on first access with no locking, because it is touched only from `onCreate` and from
     * callbacks observed on the main thread. The layout is inflated with no parent and without
     * attaching.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView = layoutInflater.inflate(R.layout.is_activity_batch_accept_runner, null, false)

        // Looks up a required child view, failing with the id's resource name when it is absent.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // Each lookup throws with the missing id's resource name, so a layout lacking any of these
        // views fails at first access to `binding`.
        val footerInterruption = findRequired<RowView>(R.id.is_batchAcceptRunner_footerInterruption)
        val icon = findRequired<ImageView>(R.id.is_batchAcceptRunner_icon)
        val orderDetails = findRequired<DesignTextView>(R.id.is_batch_accept_runner_order_details)
        val primaryBtn = findRequired<Button>(R.id.is_batchAcceptRunner_primaryBtn)
        val secondaryBtn = findRequired<Button>(R.id.is_batchAcceptRunner_secondaryBtn)
        val serviceMessage = findRequired<DesignTextView>(R.id.is_batchAcceptRunner_serviceMessage)
        // The space is only checked for presence; it is not passed to the binding.
        findRequired<Space>(R.id.is_batchAcceptRunner_space)
        val timer = findRequired<RunnerTimerView>(R.id.is_batchAcceptRunner_timer)
        val titleView = findRequired<DesignTextView>(R.id.is_batchAcceptRunner_title)
        // The cast throws if the layout's root is not a `ConstraintLayout`.
        IsActivityBatchAcceptRunnerBinding(
            rootView as ConstraintLayout,
            footerInterruption,
            icon,
            orderDetails,
            primaryBtn,
            secondaryBtn,
            serviceMessage,
            timer,
            titleView
        )
    }

    /**
     * Assigned in `inject`; the delegate reads it through a lambda, so it must be set before
     * `viewModel` is first touched.
     */
    private lateinit var vmFactory: ISViewModelFactory<BatchAcceptRunnerVM>
    private val viewModel: BatchAcceptRunnerVM by ViewModelDelegate(BatchAcceptRunnerVM::class.java, { vmFactory }, false)
    /**
     * Disposed at `ON_DESTROY` by the `LifecycleDisposable` registered in `init`.
     */
    private val disposable = CompositeDisposable()
    /**
     * A publish relay does not replay, so anything accepted before the merge in `onCreate`
     * subscribes would be lost.
     */
    private val events = PublishRelay.create<BatchAcceptISSEvent>()
    private lateinit var effectHandler: BatchAcceptISSEffectHandler

    private lateinit var batchAcceptRunnerRoulette: BatchAcceptRunnerRouletteImpl
    private lateinit var screen: ScreenComponent

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
        // The empty callback consumes every back press, so the screen cannot be left with the back
        // gesture.
        onBackPressedDispatcher.addCallback(this) { /* ignore back press */ }
    }

    private fun error(throwable: Throwable) {
        val team = Codeowner_sharedshopper_batch_accept_issimpl.CODEOWNER
        // The `!!` throws if the team map has no logger for a non-null codeowner.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(throwable, "Unexpected VM error")
    }

    override fun inject(savedInstanceState: Bundle?, component: BatchAcceptISSComponent.Parent) {
        // The extra may arrive as a `Long` or a numeric `String`: "42" gives 42, while "abc" or a
        // missing extra gives -1.
        val batchId: Long = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        // The component is only queried when the factory builds the view model.
        vmFactory = ISViewModelFactory {
            BatchAcceptRunnerVM(
                batchId,
                component.resources(),
                component.batchRepo(),
                component.orderItemsRepo(),
                component.workflowStateActivityControllerFactory(),
                component.basejobQueue(),
                component.legacyFeatureApi(),
                component.trueTimeIFace(),
                component.mediaPlayerApi(),
                component.dashboardRepoApi(),
                component.analyticsApi(),
                component.clientMonitoring(),
                component.clientMonitoringRoulette(),
                component.driverRepoApi(),
                component.driverProvider(),
                component.omegaEngine(),
                component.omegaTargetRouteResolver(),
                component.batchAcceptRunnerRoulette(),
                component.orderItemsRoulette(),
            )
        }
        // The handler receives the same relay that `onCreate` merges into the view model's input.
        effectHandler = BatchAcceptISSEffectHandler(this, events, component.intentProvider())
        batchAcceptRunnerRoulette = component.batchAcceptRunnerRoulette()
        screen = ScreenComponent(this, component.screenTraceComposition())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        // The cast throws if the roulette's client is not a `RouletteClient`. A true result
        // selects the composable path.
        val screenComposeShouldShow = (batchAcceptRunnerRoulette.client as RouletteClient).evaluate(
            FeatureToggle("fulfillment_applications_batch_accept_runner_compose_migration")
        )
        if (!screenComposeShouldShow) {
            setContentView(binding.rootView)
            binding.rootView.systemBarsPadding()
            // Each emitted state rewrites the widgets in full, so fields left unset by one state
            // (title, image) keep their previous values.
            disposable += viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both buttons show loading together, so neither can be pressed while a
                    // request is in flight.
                    binding.isBatchAcceptRunnerPrimaryBtn.setLoading(it.loading)
                    binding.isBatchAcceptRunnerSecondaryBtn.setLoading(it.loading)
                    binding.isBatchAcceptRunnerPrimaryBtn.setButtonText(it.acceptButtonText)

                    // A null title keeps whatever text is already showing.
                    it.title?.let(binding.isBatchAcceptRunnerTitle::setText)

                    binding.isBatchAcceptRunnerOrderDetails.run {
                        visibility = if (it.orderDetails == null) View.GONE else View.VISIBLE
                        text = it.orderDetails
                    }

                    // A null image keeps the current icon.
                    it.mainImage?.let {
                        binding.isBatchAcceptRunnerIcon.setImageResource(it)
                    }

                    val declineViewState = it.declineViewState
                    if (declineViewState != null) {
                        binding.isBatchAcceptRunnerSecondaryBtn.visibility = View.VISIBLE
                        binding.isBatchAcceptRunnerSecondaryBtn.setButtonText(declineViewState.declineButtonText)
                        // The listener is replaced on every emission, so a click sends the decline
                        // type from the latest state.
                        binding.isBatchAcceptRunnerSecondaryBtn.setOnClickListener {
                            events.accept(BatchAcceptISSEvent.DeclineBatch(declineViewState.declineType, false))
                        }
                    } else {
                        binding.isBatchAcceptRunnerSecondaryBtn.visibility = View.GONE
                    }

                    // The service message shows only while no customer arrival time is known.
                    binding.isBatchAcceptRunnerServiceMessage.visibility =
                        if (it.customerArrivedAt == null) View.VISIBLE else View.GONE

                    val interruptionFooter = it.interruptionFooter
                    binding.isBatchAcceptRunnerFooterInterruption.visibility =
                        if (interruptionFooter != null) View.VISIBLE else View.GONE
                    if (interruptionFooter != null) {
                        // The row configuration is rebuilt from scratch on every emission that
                        // carries footer text.
                        val builder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                        builder.leading(
                            builder.label(interruptionFooter, TextColor.SECONDARY, DesignR.attr.ds_font_regular),
                            Row.LeadingOption.Icon(Icons.Information)
                        )
                        binding.isBatchAcceptRunnerFooterInterruption.setConfiguration(builder.build(""))
                    }

                    val runnerSecondsSinceArrival = it.runnerSecondsSinceArrival
                    binding.isBatchAcceptRunnerTimer.visibility =
                        if (runnerSecondsSinceArrival != null) View.VISIBLE else View.GONE
                    // The text is cleared to null when the timer is hidden.
                    binding.isBatchAcceptRunnerTimer.setText(
                        runnerSecondsSinceArrival?.let { seconds -> DateExt.formatRemainingTime(seconds) }
                    )
                    if (runnerSecondsSinceArrival != null) {
                        // For example, 200 seconds becomes 200,000 ms. That is not under 180,000
                        // but is under 300,000, so the loyalty colour is chosen.
                        val elapsedMillis = runnerSecondsSinceArrival * 1000L
                        // Green under 3 minutes, loyalty colour under 5 minutes, otherwise red.
                        binding.isBatchAcceptRunnerTimer.setColor(
                            ContextCompat.getColor(
                                this,
                                when {
                                    elapsedMillis < TimeUnit.MINUTES.toMillis(3L) -> DesignR.color.ds_system_success_dark
                                    elapsedMillis < TimeUnit.MINUTES.toMillis(5L) -> DesignR.color.ds_brand_loyalty_regular
                                    else -> DesignR.color.ds_system_detrimental_dark
                                }
                            )
                        )
                    }
                }, this::error)

        } else {
            // State is collected with an empty `Runner` as the initial value, so the scaffold
            // renders before the first emission.
            screen.setContent("BatchAcceptRunner") {
                BatchAcceptRunnerScaffold(
                    viewModel.viewState.subscribeAsState(BatchAcceptISSState.Runner()).value.content
                )
            }
        }

        // Effects are handled on the main thread, and errors from either stream only get logged.
        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(effectHandler::trigger, this::error)

        // This touches `binding`, so the layout is inflated on the composable path too.
        // Primary-button clicks become `TransitionBatch(false)` alongside the relay's events.
        disposable += Observable.mergeArray(
            events,
            binding.isBatchAcceptRunnerPrimaryBtn.clicks().map {
                BatchAcceptISSEvent.TransitionBatch(false)
            }
        ).subscribe(viewModel::processInput, this::error)

        // Sent last so the merged subscription already exists and the view model receives it.
        events.accept(BatchAcceptISSEvent.ScreenLoad())
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Same parsing as `inject`: a `Long` or a numeric `String` extra, otherwise -1.
        val batchId: Long = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        return AnalyticsEvent(
            "epi.batch_accept_runner",
            screenName,
            mapOf("batch_id" to batchId)
        )
    }

}
