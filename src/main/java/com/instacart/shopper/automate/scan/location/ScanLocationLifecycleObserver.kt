/*
 * Connects the scan-location screen's views to its view model when the activity is created. In
 * onCreate it styles the nav bar, renders view state and error effects on the main thread,
 * forwards throttled UI events to the view model, attaches the epoxy adapter and finally requests
 * the first load. Every subscription goes into one composite that is cleared on activity destroy,
 * and nothing is set up until this observer receives ON_CREATE from the activity's lifecycle.
 */
package com.instacart.shopper.automate.scan.location

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.shopper.automate.scan.impl.databinding.ActivityAutomateScanLocationBinding
import com.instacart.shopper.automate.scan.location.epoxy.ItemLocationsController
import com.instacart.shopper.automate.scan.location.epoxy.ItemLocationsModel
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ScanLocationLifecycleObserver(
    private val activity: ComponentActivity,
    binding: ViewBinding,
    factory: ISViewModelFactory<ScanLocationViewModel>
) : DefaultLifecycleObserver {

    /**
     * Fetched from the activity's own store under a fixed key, so observers created for the same
     * activity share one view model, which survives configuration changes.
     */
    private val viewModel: ScanLocationViewModel = ViewModelProvider(
        activity.viewModelStore,
        factory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + ScanLocationViewModel::class.java.canonicalName,
        ScanLocationViewModel::class.java
    )

    // Disposed when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Events pushed here reach the view model only through the throttled subscription made in
     * onCreate, and the relay replays its latest event to that subscriber.
     */
    private val events = BehaviorRelay.create<ScanLocationEvent>()

    /**
     * The cast runs at construction, so passing any other binding type fails here with
     * ClassCastException.
     */
    private val binding = binding as ActivityAutomateScanLocationBinding

    private val controller = ItemLocationsController()

    override fun onCreate(owner: LifecycleOwner) {
        binding.scanLocationNav.apply {
            isCollapsed = true
            isLiftOnScroll = false
            setNavigationIcon(Icons.Close)
        }

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = {
                    binding.loading.loading = it.isLoading
                    if (it.product != null && it.locations != null) {
                        controller.setData(
                            ItemLocationsModel(
                                product = it.product,
                                locations = it.locations
                            )
                        )
                    }
                }
            )
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = {
                    when (it) {
                        is ScanLocationEffect.Error -> {
                            // Error effects carrying a null error are dropped without any message.
                            if (it.error != null) {
                                activity.showIDSError(it.error)
                            }
                        }
                    }
                }
            ).addTo(disposables)

        val team: Team? = Codeowner_sharedshopper_automate_scanimpl.CODEOWNER
        // Falls back to TimberLogger when no team is set; the !! throws if the team has no entry
        // in teamTimberLoggers.
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }

        // throttleFirst keeps the first event in each 500 ms window, so events at 0, 200 and 600
        // ms pass as 0 and 600; an error is only logged, and it ends this subscription.
        disposables.add(
            events.throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe(viewModel::processInput) { error ->
                    logger.w(error)
                }
        )

        binding.scanLocationList.setAdapter(controller.getAdapter())
        binding.enterManually.button.setStyle(Button.Style.SECONDARY)

        // Sent straight to the view model, bypassing the throttle, after all subscriptions above
        // are in place.
        viewModel.processInput(ScanLocationEvent.Load())
    }
}
