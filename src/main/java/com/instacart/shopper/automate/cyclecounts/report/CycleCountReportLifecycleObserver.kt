/*
 * Connects the cycle count report screen to its view model. In onCreate it sets up the close
 * button, renders each view state into the list and the loading indicators, and handles one-off
 * effects by showing an error, starting an activity or showing an alert. Button taps and the
 * alert's action feed one relay, which is throttled and then passed to the view model. Every
 * subscription goes into one composite that is cleared when the activity is destroyed. The view
 * model comes from the activity's store, so it outlives configuration changes.
 */
package com.instacart.shopper.automate.cyclecounts.report

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityCycleCountReportBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CycleCountReportLifecycleObserver(
    private val activity: ComponentActivity,
    binding: ViewBinding,
    private val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<CycleCountReportVM>
) : DefaultLifecycleObserver {

    // The view model is stored under a key built from its canonical class name
    private val viewModel = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        .get(
            "com.instacart.telvaren.v2.ext.ViewModelProvider:" + CycleCountReportVM::class.java.canonicalName,
            CycleCountReportVM::class.java
        )

    // Disposed when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    private val eventRelay = PublishRelay.create<CycleCountReportEvent>()

    /**
     * The cast throws ClassCastException unless the caller passes this screen's generated binding.
     */
    private val binding = binding as ActivityCycleCountReportBinding
    /**
     * The controller owns the list adapter, which is attached in onCreate, and it rebuilds the
     * rows on each render.
     */
    private val controller = CycleCountReportController(activity.resources)

    /**
     * The relay subscription is made before the click listeners are set, so no tap is lost; a
     * PublishRelay does not buffer events that arrive before anyone subscribes.
     */
    override fun onCreate(owner: LifecycleOwner) {
        with(binding.topNavBar) {
            setCollapsed(true)
            navigationIcon = Icons.Close
            setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
        }

        // A single isLoading flag drives the spinner and both buttons' loading state, and the
        // other state fields are copied into a CycleCountReport for the list.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = { state: CycleCountReportState ->
                    binding.loading.isVisible = state.isLoading
                    binding.goToDashboard.setLoading(state.isLoading)
                    binding.auditAnotherItem.setLoading(state.isLoading)
                    binding.render(
                        CycleCountReport(
                            cycleCountItem = state.cycleCountItem,
                            remaining = state.remaining,
                            removedCount = state.removedCount,
                            removedInventory = state.removedInventory,
                            cancellationDetails = state.cancellationDetails
                        )
                    )
                }
            )
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = { effect ->
                    when (effect) {
                        is CycleCountReportEffect.Error -> effect.error?.let(activity::showIDSError)
                        is CycleCountReportEffect.GoTo -> {
                            // The effect's route is turned into an Intent by the intent provider,
                            // and this activity is not finished.
                            activity.startActivity(intentProvider.intentFor(effect.route))
                        }
                        is CycleCountReportEffect.StowAnotherError -> {
                            // The alert gives only one choice. Choosing it sends the same event as
                            // the dashboard button, so it also passes through the throttle.
                            Alert(
                                title = Alert.Label(Text.value(effect.title)),
                                description = Alert.Label(Text.value(effect.message)),
                                primaryAction = Alert.PrimaryAction(Alert.Label(Text.fromResource(R.string.go_to_dashboard)),
                                    onSelected = { eventRelay.accept(CycleCountReportEvent.GoToDashboard()) }
                                ),
                                secondaryAction = null,
                            ).show(activity)
                        }
                    }
                }
            )
            .addTo(disposables)

        // Ignores repeated clicks within 500 ms
        eventRelay
            .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe({
                // throttleFirst keeps the first event and drops any that follow within 500 ms. For
                // example, taps at 0, 300 and 600 ms deliver the events at 0 and 600.
                viewModel.processInput(it)
            }, activity::showIDSError)
            .addTo(disposables)

        with(binding) {
            // Each tap creates a new event instance.
            goToDashboard.setOnClickListener { eventRelay.accept(CycleCountReportEvent.GoToDashboard()) }
            auditAnotherItem.setOnClickListener { eventRelay.accept(CycleCountReportEvent.StartAnotherCycleCount()) }
            listView.adapter = controller.adapter
        }
    }

    /**
     * The scroll is posted so that it runs after the adapter has applied the new data. As a
     * result, every state emission moves the list back to the top.
     */
    private fun ActivityCycleCountReportBinding.render(report: CycleCountReport) {
        controller.setData(report)
        listView.post { listView.scrollToPosition(0) }
    }
}
