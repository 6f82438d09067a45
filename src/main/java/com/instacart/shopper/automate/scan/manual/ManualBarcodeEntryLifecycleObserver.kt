/*
 * Connects the manual barcode entry screen to its view model. Construction resolves the view model
 * and ties one disposable container to activity destruction. onCreate sets up the navigation bar,
 * then subscribes on the main thread to view states, which redraw the screen, and to view effects,
 * which show errors. Throttled relay events and trimmed, de-duplicated text changes flow back
 * through processInput.
 */
package com.instacart.shopper.automate.scan.manual

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.instacart.design.bindings.InputTextChangesObservable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.automate.scan.impl.databinding.ActivityManualBarcodeEntryBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_scanimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Constructing it already resolves the view model and attaches the disposables, but the
 * subscriptions only start in onCreate.
 */
class ManualBarcodeEntryLifecycleObserver(
    private val activity: ComponentActivity,
    binding: ViewBinding,
    factory: ISViewModelFactory<ManualBarcodeEntryViewModel>,
) : DefaultLifecycleObserver {

    /**
     * The constructor accepts any ViewBinding, so passing a binding of another type fails here
     * with a ClassCastException.
     */
    private val binding: ActivityManualBarcodeEntryBinding =
        binding as ActivityManualBarcodeEntryBinding

    private val viewModel: ManualBarcodeEntryViewModel = run {
        // The key is a fixed prefix plus the canonical class name, so any lookup on this
        // activity's store with the same key returns this same instance.
        val key = "com.instacart.telvaren.v2.ext.ViewModelProvider:" +
            ManualBarcodeEntryViewModel::class.java.canonicalName
        ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
            .get(key, ManualBarcodeEntryViewModel::class.java)
    }

    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Keeps the latest event and replays it to a new subscriber, so an event accepted before
     * onCreate still reaches the throttled subscription.
     */
    private val events = BehaviorRelay.create<ManualBarcodeEntryEvent>()

    override fun onCreate(owner: LifecycleOwner) {
        // The back arrow goes through the back-pressed dispatcher, so registered back callbacks
        // see the press first.
        binding.manualEntryNav.apply {
            isCollapsed = true
            isLiftOnScroll = false
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
        }
        // Each state sets every bound view from resource ids and flags, so the screen holds
        // nothing between emissions.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { state ->
                    with(binding) {
                        manualEntryNav.setTitle(state.content.titleRes)
                        manualEntrySubTitle.setText(state.content.subTitleRes)
                        manualEntryInput.apply {
                            hint = root.context.resources.getString(state.content.inputHintRes)
                            inputType = state.content.inputType
                        }
                        manualEntryFooter.button.isEnabled = state.submitEnabled
                        skipVerification.isVisible = state.skipBarcodeInput
                    }
                }
            ).addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = { effect ->
                    when (effect) {
                        is ManualBarcodeEntryEffect.Error -> effect.error.let {
                            if (it != null) {
                                activity.showIDSError(it)
                            } else {
                                // Nothing to show for these errors
                            }
                        }
                    }
                }
            ).addTo(disposables)
        // Throttle input events and forward to the view model
        val team: Team? = Codeowner_sharedshopper_automate_scanimpl.CODEOWNER
        // Uses the team's logger when a code owner is set, otherwise the default TimberLogger.
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Passes only the first event in each 500 ms window, e.g. events at 0, 200 and 600 ms
        // deliver 0 and 600; processInput then runs on the computation scheduler.
        events.throttleFirst(
            500L,
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        ).subscribe(
            { event -> viewModel.processInput(event) },
            { error -> logger.e(error) }
        ).addTo(disposables)

        // Forward the input text changes to the view model
        InputTextChangesObservable(binding.manualEntryInput).skipInitialValue()
            .map { input -> ManualBarcodeEntryEvent.InputChange(input.toString().trim()) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = viewModel::processInput
            )
            .addTo(disposables)
    }
}
