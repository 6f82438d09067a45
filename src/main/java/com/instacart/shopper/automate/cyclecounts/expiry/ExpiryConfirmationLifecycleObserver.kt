/*
 * Wires an expiry-confirmation screen's views to its view model when the activity reaches
 * onCreate. The view model comes from the activity's ViewModelStore under a fixed key, and every
 * subscription goes into one CompositeDisposable. Each view state sets the loading indicator, the
 * submit button and the list controller. Each effect either shows an error or opens the date input
 * sheet. User input reaches processInput three ways: throttled submit taps through eventRelay,
 * events the controller pushes into clickEventRelay, and completed date inputs straight from the
 * launcher callback.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityExpiryConfirmationBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.ids.shopper.date.input.DateInputLauncher
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ExpiryConfirmationLifecycleObserver(
    val activity: ComponentActivity,
    val dateInputLauncher: DateInputLauncher,
    val dateInputConfig: ExpiryDateInputConfig,
    binding: ViewBinding,
    factory: ISViewModelFactory<ExpiryConfirmationVM>
) : DefaultLifecycleObserver {

    /**
     * Keyed lookup: a later get with the same key on this activity's store returns the existing
     * instance instead of asking the factory for a new one.
     */
    val viewModel: ExpiryConfirmationVM = ViewModelProvider(
        activity.viewModelStore,
        factory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + ExpiryConfirmationVM::class.java.canonicalName,
        ExpiryConfirmationVM::class.java
    )
    /**
     * Handed to LifecycleDisposable together with the activity and ON_DESTROY, and every
     * subscription made in onCreate is added to this composite.
     */
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Carries only Submit events, which are throttled before they reach the view model.
     */
    val eventRelay = PublishRelay.create<ExpiryConfirmationEvent>()
    /**
     * Given to the controller below, and its events go to processInput on the main thread without
     * throttling.
     */
    val clickEventRelay = PublishRelay.create<ExpiryConfirmationEvent>()

    /**
     * The cast throws ClassCastException if a binding of any other type is supplied.
     */
    val binding = binding as ActivityExpiryConfirmationBinding

    val controller = ExpiryConfirmationController(clickEventRelay)

    override fun onCreate(owner: LifecycleOwner) {
        // Top Nav Bar
        binding.topNavBar.setCollapsed(true)
        binding.topNavBar.setNavigationIcon(Icons.ArrowLeft)
        binding.topNavBar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }

        // Show any errors that are thrown in the view state stream
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = {
                    binding.expirationsLoading.isVisible = it.isLoading
                    binding.expirationsSubmitButton.setLoading(it.isLoading)
                    binding.expirationsSubmitButton.isEnabled = it.isSubmitEnabled

                    val units = it.units
                    binding.expirationsSubmitButton.setInsetText(if (units == null) null else {
                        // The count is truncated, so units 3.7 becomes 3, which picks the plural
                        // form and is the number formatted in. Null units clears the inset text.
                        activity.resources.getQuantityString(
                            R.plurals.plural_cycle_count_units,
                            units.toInt(),
                            units.toInt()
                        )
                    })

                    controller.setData(it.expirations)
                }
            ).addTo(disposables)

        // Show any errors that are thrown in the view effects stream
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { effect ->
                    when (effect) {
                        is ExpiryConfirmationEffect.Error -> {
                            // An Error effect with no error is ignored. return@subscribeBy only
                            // leaves this lambda, so the stream keeps running.
                            if (effect.error == null) return@subscribeBy
                            activity.showIDSError(effect.error)
                        }
                        is ExpiryConfirmationEffect.AddExpiration -> dateInputLauncher.launch()
                    }
                }
            ).addTo(disposables)

        // Throttle the events from the submit button
        disposables += eventRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(
                viewModel::processInput,
                { activity.showIDSError(it) }
            )
        disposables += clickEventRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                viewModel::processInput,
                { activity.showIDSError(it) }
            )
        // Each tap emits a new Submit, and taps within 500 ms of the last forwarded one are
        // dropped. For example, taps at 0, 300 and 600 ms forward the ones at 0 and 600.
        ViewUtils.setOnClick(binding.expirationsSubmitButton) {
            eventRelay.accept(ExpiryConfirmationEvent.Submit())
        }

        // Assign the callback to the date input bottom sheet
        dateInputLauncher.bind(
            activity,
            dateInputConfig,
            onResult = { result ->
                if (result is DateInputLauncher.Result.Completed) {
                    // Only Completed results with a non-null dateInput reach the view model. This
                    // path bypasses both relays, so it is not throttled.
                    val dateInput = result.dateInput
                    if (dateInput != null) {
                        viewModel.processInput(ExpiryConfirmationEvent.ExpirationSubmitted(dateInput))
                    }
                }
            }
        )

        // Assign the adapter to the recycler view
        binding.expirationsList.adapter = controller.adapter
    }
}
