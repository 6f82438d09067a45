/*
 * Runs a confirmation screen on an MVI view model. Taps go into a relay that feeds the view
 * model's processInput. The view model's state and effect streams are drawn on the main thread.
 * Each state redraws the button, title, description and checkbox. Effects either open a deep-link
 * route or close the screen. All three subscriptions share one CompositeDisposable that is
 * released at ON_DESTROY.
 */
package com.instacart.shopper.training.status.confirmation

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.molecules.Section
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.setOnClick
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_trainingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.training.impl.databinding.ActivityTrainingStatusConfirmationBinding
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import com.instacart.design.R as DesignR
import com.instacart.design.icon.R as IconR

class TrainingStatusConfirmationActivity : BaseActivity<TrainingStatusConfirmationComponent.Parent>() {

    private lateinit var binding: ActivityTrainingStatusConfirmationBinding

    @Inject
    internal lateinit var vmFactory: ISViewModelFactory<TrainingStatusConfirmationVM>

    @Inject
    internal lateinit var intentProvider: DefaultIntentProvider

    /**
     * The lambda reads vmFactory only when the view model is first used, so inject must have
     * filled vmFactory before then.
     */
    private val viewModel: TrainingStatusConfirmationVM by ViewModelDelegate(
        TrainingStatusConfirmationVM::class.java,
        { vmFactory },
        false
    )

    /**
     * A PublishRelay only delivers to subscribers that exist when a value is accepted, so events
     * sent before the subscription in onCreate would be lost.
     */
    private val events = PublishRelay.create<TrainingStatusConfirmationEvent>()

    // Cleared automatically when the activity is destroyed
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, parent: TrainingStatusConfirmationComponent.Parent) {
        // Builds the subcomponent from the parent's factory and fills the two @Inject fields.
        parent.trainingStatusConfirmationComponent().create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingStatusConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // The content is drawn behind the system bars after the edge-to-edge call, and this
        // padding keeps it clear of them.
        binding.rootView.systemBarsPadding()

        // This is the first use of viewModel. If either callback errors, the subscription ends and
        // later events stop reaching the view model.
        events.subscribe(viewModel::processInput, ::reportError).addTo(disposable)

        // handle touches views, so state is moved to the main thread before it is drawn.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handle(it) }, ::reportError)
            .addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handle(it) }, ::reportError)
            .addTo(disposable)

        binding.confirmationTopbar.setNavigationIcon(IconR.drawable.ds_arrow_left)
        binding.confirmationTopbar.setNavigationOnClickListener { finish() }

        // The load request is sent only after all three subscriptions exist, so the relay has a
        // subscriber for it.
        events.accept(TrainingStatusConfirmationEvent.LoadEvent())
    }

    private fun handle(state: TrainingStatusConfirmationState) {
        binding.apply {
            // Visibility depends only on buttonText. A state with buttonText null and
            // buttonEnabled true gives a hidden but enabled button.
            confirmationButton.isVisible = state.buttonText != null
            confirmationButton.isEnabled = state.buttonEnabled
            confirmationButton.setButtonText(state.buttonText)
            // The click sends no data, so what a tap does is decided by the view model from its
            // own state.
            confirmationButton.setOnClick {
                events.accept(TrainingStatusConfirmationEvent.ClickButtonEvent())
            }

            // A null title skips this block and leaves the last title shown. The description below
            // behaves the same way.
            state.title?.let {
                confirmationTitle.setSection(Section.fromTitle(it))
            }

            state.description?.let {
                confirmationDescription.setConfiguration(
                    RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_2
                    ).apply {
                        // maxLines is Int.MAX_VALUE, so long descriptions wrap fully instead of
                        // being cut off.
                        leading(
                            label(
                                it,
                                fontStyle = DesignR.attr.ds_font_regular,
                                maxLines = Int.MAX_VALUE,
                            )
                        )
                    }.build("")
                )
            }

            confirmationCheckbox.isVisible = state.checkboxText != null
            // The checked flag is reset from state on every render, so the view model's
            // checkboxChecked decides what the box shows.
            confirmationCheckbox.isChecked = state.checkboxChecked
            confirmationCheckbox.setText(state.checkboxText)
            // The event carries isChecked as read when the click handler runs, not the value from
            // state.
            confirmationCheckbox.setOnClick {
                events.accept(
                    TrainingStatusConfirmationEvent.ClickCheckboxEvent(
                        checked = confirmationCheckbox.isChecked
                    )
                )
            }
        }
    }

    private fun handle(effect: TrainingStatusConfirmationEffect) {
        when (effect) {
            is TrainingStatusConfirmationEffect.RouteEffect -> {
                startActivity(intentProvider.intentFor(effect.route))
            }

            is TrainingStatusConfirmationEffect.ErrorEffect -> finish()
        }
    }

    // Logs through the training team's logger when a code owner is set, otherwise the default one.
    private fun reportError(throwable: Throwable) {
        val team = Codeowner_sharedshopper_trainingimpl.CODEOWNER
        // If the team has no entry in teamTimberLoggers, the !! throws instead of falling back to
        // TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(throwable)
    }

}
