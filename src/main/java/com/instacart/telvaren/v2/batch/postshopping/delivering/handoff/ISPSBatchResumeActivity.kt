/*
 * Screen for resuming a batch. inject reads two batch ids and a start time from the intent extras,
 * then builds the view model factory and an omega transitioner from them. onCreate draws each view
 * state, moves the transitioner to the next state on every view effect, and sends button taps to
 * the view model. factory and omega are lateinit, so inject must run before onCreate reads
 * viewModel or omega.
 */
package com.instacart.telvaren.v2.batch.postshopping.delivering.handoff

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.databinding.ActivityBatchResumeBinding
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.LazyThreadSafetyMode

class ISPSBatchResumeActivity : BaseActivity<BatchResumeComponent.Parent>(), Trackable {

    /**
     * Handed to LifecycleDisposable with ON_DESTROY, so every subscription added below is tied to
     * the activity's destroy event.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    /**
     * The lambda reads factory only when the delegate first needs it, so factory must already be
     * set by inject.
     */
    private val viewModel: ISPSBatchResumeViewModel by ViewModelDelegate(ISPSBatchResumeViewModel::class.java, { factory }, false)
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBatchResumeBinding.inflate(layoutInflater) }

    lateinit var factory: ISViewModelFactory<ISPSBatchResumeViewModel>
    lateinit var omega: OmegaStateTransitioner

    override fun inject(savedInstanceState: Bundle?, component: BatchResumeComponent.Parent) {
        // Extras may arrive either as Long or as String
        val batchIdValue = intent.extras?.get("BATCH_ID_TO_RESUME")
        // For example, a Long 42 or a String "42" gives 42, while "abc" or a missing extra gives
        // 0, which the check below rejects.
        val batchId = when (batchIdValue) {
            is Long -> batchIdValue
            is String -> batchIdValue.toLongOrNull() ?: 0L
            else -> 0L
        }

        // This second id is parsed the same way and becomes the completed batch id passed to the
        // resume component.
        val bundleBatchIdValue = intent.extras?.get("batch_id")
        val bundleBatchId = when (bundleBatchIdValue) {
            is Long -> bundleBatchIdValue
            is String -> bundleBatchIdValue.toLongOrNull() ?: 0L
            else -> 0L
        }

        // check throws IllegalStateException, so a missing or unparseable id in either extra stops
        // inject.
        check(batchId != 0L) { "Failed to resume batch, Missing BatchId" }
        check(bundleBatchId != 0L) { "Failed to resume batch, Missing Completed BatchId" }

        val componentFactory = component.batchResumeComponent()
        val id = BatchId(batchId)
        val screen = OmegaState.Screen.ResumeBatch
        val config = OmegaStateTransitionerConfig(true)
        // The resume id, screen and config are reused for the transitioner below, so both objects
        // refer to the same batch and screen.
        val module = OmegaStateTransitionerModule(id, screen, this, config)

        val currentTime = System.currentTimeMillis()
        val startTimeValue = intent.extras?.get("START_TIME_MILLIS")
        // A missing or non-numeric start time falls back to the current time instead of failing.
        val startTime = when (startTimeValue) {
            is Long -> startTimeValue
            is String -> startTimeValue.toLongOrNull() ?: currentTime
            else -> currentTime
        }

        val appComponent = componentFactory.iSAppComponentImpl
        // The view model provider is built from the module, the completed batch id and the start
        // time.
        factory = ISViewModelFactory(
            DaggerISAppComponent.BatchResumeComponentImpl(appComponent, module, BatchId(bundleBatchId), startTime)
                .iSPSBatchResumeViewModelProvider
        )

        omega = OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
                this,
                ISOptional(screen),
                id,
                config,
                appComponent.factoryProvider7.get() as OmegaStateHelper.Factory,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each state rewrites all views. While isLoading is true the button can't be clicked and
        // the progress bar shows. A stream error is logged and the activity finishes.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.batchResumeTitle.text = it.title
                    binding.batchResumeSubtitle.text = it.subtitle
                    binding.batchResumeButtons.setButtonText(it.resumeButtonText)

                    binding.batchResumeButtons.isClickable = !it.isLoading
                    binding.batchResumeProgressbar.isVisible = it.isLoading
                },
                { TimberLogger.a(it, null); finish() }
            ).addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .switchMapCompletable {
                omega._helper.move(OmegaState.MoveType.NEXT, null, null)
            }.subscribeBy(onError = { showIDSError(it) }).addTo(disposables)

        binding.batchResumeButtons.setOnClick {
            // Each tap sends the single ResumeEvent, and the view model decides what happens next.
            viewModel.events.accept(ISPSBatchResumeViewModel.ResumeEvent)
        }
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Uses the class name as the fixed source, paired with the given screen name.
        return AnalyticsEvent("ISPSBatchResumeActivity", screenName)
    }
}
