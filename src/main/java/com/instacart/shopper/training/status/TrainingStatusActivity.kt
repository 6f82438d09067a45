/*
 * Runs the training status screen. At injection it reads a required TrainingStatusType from the
 * launching intent and builds its subcomponent. On every resume it subscribes the view model to UI
 * events plus a one-shot load event, then renders states and handles effects on the main thread.
 * Subscriptions live in onPauseDisposable, so each pause and resume tears them down and builds
 * them again. Button clicks go through eventsRelay, while top bar clicks call the view model
 * directly.
 */
package com.instacart.shopper.training.status

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.setOnClick
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_trainingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toast.ToastUtil
import com.instacart.shopper.training.impl.databinding.ActivityTrainingStatusBinding
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject

class TrainingStatusActivity : BaseActivity<TrainingStatusComponent.Parent>() {

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var vmFactory: ISViewModelFactory<TrainingStatusVM>

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTrainingStatusBinding.inflate(layoutInflater) }

    /**
     * The view model comes from vmFactory, so it must not be read before inject has filled that
     * field.
     */
    private val viewModel by ViewModelDelegate(TrainingStatusVM::class.java, { vmFactory }, false)

    // Cleared every time the activity pauses
    private val onPauseDisposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, it)
    }

    private val eventsRelay = PublishRelay.create<TrainingStatusEvent>()

    /**
     * The controller gets the same relay, so anything it pushes reaches the view model through the
     * onResume subscription.
     */
    private val controller = TrainingStatusController(eventsRelay)

    override fun inject(bundle: Bundle?, injector: TrainingStatusComponent.Parent) {
        // The extras must hold a TrainingStatusType under this key. If the extras or the key are
        // missing, the elvis branch throws and the screen cannot start.
        val trainingStatusType = intent.extras?.getParcelableCompat("training_status_type", TrainingStatusType::class.java)
            ?: throw IllegalArgumentException("Must supply training status type")
        // The type is bound into the subcomponent, so anything it injects, including vmFactory,
        // can be built from it.
        injector.trainingStatusComponent()
            .create(trainingStatusType)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system bar insets, because content is drawn edge to edge.
        binding.root.systemBarsPadding()
        initAppBar()
        // The adapter is attached once. Each later state reaches it through controller.setData in
        // render.
        binding.trainingStatusRecycleView.adapter = controller.adapter
    }

    override fun onResume() {
        super.onResume()
        // Merging with just(ScreenLoadEvent) sends a fresh load event on every resume.
        // PublishRelay does not buffer, so events accepted while paused are dropped.
        Observable.mergeArray<TrainingStatusEvent>(eventsRelay, Observable.just(TrainingStatusEvent.ScreenLoadEvent))
            .subscribe(viewModel::processInput) { e ->
                val contextRef = WeakReference<Context>(this)
                TimberLogger.w(e)
                val context = contextRef.get()
                // The error is passed to ISErrorController only when this activity is an
                // ErrorView. Otherwise it is only logged.
                if (context is ErrorView) {
                    ISErrorController.handleError(e, context)
                }
            }
            .addTo(onPauseDisposable)

        // Observed on the main thread because render and handleEffect touch views.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render, ::error)
            .addTo(onPauseDisposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleEffect) { error(it) }
            .addTo(onPauseDisposable)
    }

    private fun error(e: Throwable) {
        val team = Codeowner_sharedshopper_trainingimpl.CODEOWNER
        // Uses the team logger when a codeowner is set. The !! throws if teamTimberLoggers has no
        // entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e, "Unexpected error on Training Status screen")
    }

    private fun initAppBar() {
        binding.trainingStatusTopbar.apply {
            setNavigationIcon(Icons.Close)
            setNavigationOnClickListener {
                viewModel.processInput(TrainingStatusEvent.ScreenCloseEvent)
            }
            val helpItem = addMenuItem(R.string.text_help)
            setMenuItemIcon(Icons.Help, null, helpItem)
                .setOnMenuItemClickListener {
                    viewModel.processInput(TrainingStatusEvent.ClickHelpEvent)
                    true
                }
        }
    }

    private fun render(state: TrainingStatusState) {
        binding.trainingStatusTopbar.setTitle(state.title)

        // The description row is rebuilt from the current text on every render. A null or empty
        // description hides it.
        if (state.description.isNotEmptyNorNull()) {
            val builder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
            builder.leading(builder.label(state.description.orEmpty(), fontStyle = DesignR.attr.ds_font_regular))
            binding.trainingStatusDescription.setConfiguration(builder.build(""))
            binding.trainingStatusDescription.isVisible = true
        } else {
            binding.trainingStatusDescription.isVisible = false
        }

        // With no button in the state, the view is hidden and its old listener is left untouched.
        binding.trainingStatusButton.isVisible = state.button != null
        state.button?.let { button ->
            binding.trainingStatusButton.apply {
                isEnabled = button.enabled
                setButtonText(button.text)
                // The listener is replaced on each render, so a click sends the current
                // button.url. A disabled button has its listener removed.
                if (isEnabled) {
                    this.setOnClick {
                        // The click goes through eventsRelay, not processInput, so it is only
                        // delivered while the onResume subscription is active.
                        eventsRelay.accept(TrainingStatusEvent.ClickButtonEvent(button.url))
                    }
                } else {
                    setOnClickListener(null)
                }
            }
        }

        // The list content comes from the whole state through the controller.
        controller.setData(state)
    }

    private fun handleEffect(viewEffect: TrainingStatusEffect) {
        // Each effect maps to exactly one action: closing the screen, navigating to the route's
        // intent, or showing a toast.
        when (viewEffect) {
            is TrainingStatusEffect.ScreenClosedEffect -> finish()
            is TrainingStatusEffect.NavigateToLinkEffect -> startActivity(intentProvider.intentFor(viewEffect.route))
            is TrainingStatusEffect.ShowCardLockedMessageEffect -> ToastUtil.show(this, binding.rootView, viewEffect.message)
        }
    }
}
