/*
 * Runs the last-mile delivery store-arrival screen. It builds its dependency graph from the batch
 * id in the launching intent. It draws each view-model state into a recycler view, a top bar title
 * and an action button, and handles one-off effects such as navigation, call info and errors.
 * Clicks become events sent to the view model's processInput, and results come back on the
 * viewState and viewEffects streams, both observed on the main thread. Moving to the next screen
 * waits until the job queue reports no pending jobs.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.last.mile.delivery.impl.R
import com.instacart.shopper.last.mile.delivery.impl.databinding.ActivityLastMileIntroBinding
import com.instacart.shopper.last_mile_delivery.LastMileComponent
import com.instacart.shopper.log.Codeowner_sharedshopper_last_mile_deliveryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LmdArrivalActivity : BaseActivity<LastMileComponent.Parent>(), TopNavConfigurable {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<LmdArrivalVM>
    /**
     * Created on first access through the delegate using vmFactory, so it may only be touched
     * after inject has filled that field.
     */
    internal val viewModel: LmdArrivalVM by ViewModelDelegate(LmdArrivalVM::class.java, { vmFactory }, false)

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var jobQueue: JobQueue<BaseJob>

    lateinit var controller: LmdArrivalController

    /**
     * Tied to the activity lifecycle at ON_DESTROY, so the long-lived subscriptions made in
     * onCreate are grouped here for the activity's lifetime.
     */
    private val disposable = CompositeDisposable().apply {
        LifecycleDisposable(this@LmdArrivalActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    /**
     * Lazy with no locking because it is only read on the main thread; the first read in onCreate
     * inflates the layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLastMileIntroBinding.inflate(layoutInflater) }

    @Inject
    lateinit var topNavBinder: TopNavBinder

    // The batch id may arrive as a Long or as a numeric String; -1 when absent.
    override val batchId: Long
        get() = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    override val batchSupportType: BatchSupportType = BatchSupportType.UNKNOWN

    /**
     * Builds the component with a transitioner module keyed by this batch id and the Driving
     * screen; a missing extra passes -1 here.
     */
    override fun inject(bundle: Bundle?, activityComponent: LastMileComponent.Parent) {
        activityComponent.lastMileComponent()
            .create(OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.Driving, this))
            .inject(this)
    }

    /**
     * Shows the error to the user, then logs it through the team's logger when a codeowner is set,
     * otherwise through TimberLogger.
     */
    private fun error(e: Throwable) {
        showIDSError(e)
        val team = Codeowner_sharedshopper_last_mile_deliveryimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("error in lmd store arrival $e")
    }

    /**
     * Edge-to-edge is set up before super.onCreate, and controller is created before its adapter
     * is attached to the list below.
     */
    override fun onCreate(bundle: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(bundle)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
        controller = LmdArrivalController(binding.rootView)

        topNavBinder.bindWithChat(binding.isLmdIntroTopNav, this)
        binding.isLmdIntroTopNav.apply {
            isCollapsed = false
            setLiftOnScroll(false)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener { viewModel.processInput(Event.MoveBack()) }
            appBar.setExpanded(true, false)
        }
        // With no item animator, each setData call redraws the list without change animations.
        binding.isLmdIntroRv.itemAnimator = null
        binding.isLmdIntroRv.adapter = controller.adapter
        viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newState ->
                    binding.isLmdIntroButton.setLoading(newState.isLoading)
                    // A state with null data only updates the button's loading spinner and leaves
                    // the list, title and button settings as they were.
                    newState.data?.let {
                        controller.setData(newState, viewModel)
                        // This `when` covers every ArrivalStep, so adding a step requires a
                        // title here.
                        binding.isLmdIntroTopNav.title = when (it.currentStep) {
                            ArrivalStep.NOTIFY_STORE -> Text.fromResource(R.string.lmd_notify_store_title)
                            ArrivalStep.WAIT -> Text.fromResource(R.string.lmd_wait_in_car_title)
                        }.asText(binding.rootView)
                        // When buttonState is null, the button keeps its last visibility, text and
                        // enabled flag.
                        newState.buttonState?.let {
                            binding.buttonHolder.isVisible = it.buttonVisible
                            binding.isLmdIntroButton.setButtonText(getString(it.buttonTextRes))
                            binding.isLmdIntroButton.isEnabled = it.buttonEnabled
                            binding.isLmdIntroButton.isVisible = it.buttonVisible
                        }
                    }
                }, { error(it) })
            .addTo(disposable)

        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is Effect.NavigateTo -> {
                        // A NavigateTo with a null route is ignored. Each job count that arrives
                        // enables the button only while jobs remain. For example, a count of 2
                        // keeps the button enabled and stays on this screen, while a count of 0
                        // disables it, opens the route and finishes this activity.
                        it.route?.let { route ->
                            jobQueue.pendingJobCount().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = {
                                        showIDSError(it)
                                    },
                                    onNext = { count ->
                                        val isCompleted = count == 0
                                        binding.isLmdIntroButton.isEnabled = !isCompleted
                                        if (isCompleted) {
                                            startActivity(intentProvider.intentFor(route))
                                            finish()
                                        }
                                    }).addTo(
                                    CompositeDisposable().apply {
                                        // A new holder is made for each navigation effect and tied
                                        // to ON_STOP, so the job-count watch ends when the screen
                                        // leaves the foreground.
                                        LifecycleDisposable(this@LmdArrivalActivity, Lifecycle.Event.ON_STOP, this)
                                    })
                        }
                    }

                    is Effect.CallInitiated -> {
                        // Shows a sheet with a title, a description and a close label, whose
                        // handlers do nothing, after a call starts.
                        InformationSheet(
                            null,
                            Label(Text.fromResource(R.string.lmd_call_info_sheet_title)),
                            Label(Text.fromResource(R.string.lmd_call_info_sheet_description)),
                            null,
                            {},
                            Label(Text.fromResource(R.string.lmd_call_info_sheet_close)),
                            {},
                            null,
                            null,
                            true,
                            null,
                            null
                        ).show(this)
                    }

                    is Effect.NotifyFailed -> {
                        // A failed store notification shows fixed retry text rather than the
                        // underlying error.
                        showIDSError(
                            getString(R.string.lmd_couldnt_notify_store),
                            getString(R.string.lmd_please_try_again)
                        )
                    }
                    is Effect.CallFailed -> {
                        // A failed call shows the throwable carried by the effect.
                        showIDSError(it.throwable)
                    }

                    else -> {
                        // not handled
                    }
                }
            }, {
                error(it)
            }).addTo(disposable)

        ViewUtils.setOnClick(binding.isLmdIntroButton) {
            // Each button click sends NextButtonClicked; the view model decides what the click
            // does.
            viewModel.processInput(Event.NextButtonClicked())
        }
        // ScreenLoad is sent last, after both streams are subscribed, so the first state and
        // effects it causes are seen.
        viewModel.processInput(Event.ScreenLoad())
    }
}
