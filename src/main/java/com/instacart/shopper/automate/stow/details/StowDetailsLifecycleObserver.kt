/*
 * Runs the stow details screen by connecting the view model's streams to the activity's views, a
 * Compose content area and a slide-to-submit control. In onCreate, viewState sets the nav title,
 * the loading indicator and the slider. viewEffects shows an orientation, an error alert or a date
 * picker, and the picked date goes back to the view model as ExpirationDateChanged. Submit passes
 * through the throttled events relay, while Compose content and the picker call processInput
 * directly. Every Rx subscription is added to one CompositeDisposable that is handed to
 * LifecycleDisposable for ON_DESTROY, and onCreate ends by sending Load.
 */
package com.instacart.shopper.automate.stow.details

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.automate.stow.details.screen.StowDetailsContent
import com.instacart.shopper.automate.stow.impl.R
import com.instacart.shopper.automate.stow.impl.databinding.ActivityStowDetailsBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Observer attached to the activity's lifecycle; all its work starts in onCreate, and updateSlider
 * may be called repeatedly afterwards.
 */
internal class StowDetailsLifecycleObserver(
    val activity: ComponentActivity,
    val orientations: OrientationsImpl,
    binding: ViewBinding?,
    viewModelFactory: ISViewModelFactory<StowDetailsViewModel>
) : DefaultLifecycleObserver {

    /**
     * The cast fails while the observer is being built if the binding is null or is not an
     * ActivityStowDetailsBinding.
     */
    val binding = binding as ActivityStowDetailsBinding

    // View model is stored under a key derived from its class name
    val viewModel: StowDetailsViewModel = ViewModelProvider(
        activity.viewModelStore,
        viewModelFactory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:${StowDetailsViewModel::class.java.canonicalName}",
        StowDetailsViewModel::class.java
    )
    /**
     * Holds the viewState, viewEffects and events subscriptions; it is registered with
     * LifecycleDisposable for the activity's ON_DESTROY event.
     */
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * BehaviorRelay replays its latest value to new subscribers; here only the slider's Submit is
     * pushed through it.
     */
    val events = BehaviorRelay.create<StowDetailsEvent>()

    override fun onCreate(owner: LifecycleOwner) {
        with(binding) {
            stowDetailsNav.setCollapsed(true)
            stowDetailsNav.setNavigationIcon(Icons.Close)

            // A blank locationCode falls back to the plain title; otherwise the code is formatted
            // into the location title string.
            viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = activity::showIDSError,
                    onNext = {
                        val title = if (it.locationCode.isBlank().not()) {
                            rootView.context.resources.getString(
                                R.string.stow_details_title_location,
                                it.locationCode
                            )
                        } else {
                            rootView.context.resources.getString(R.string.stow_details_title)
                        }
                        stowDetailsNav.setTitle(title)

                        stowDetailsLoading.isVisible = it.isLoading
                        if (it.isLoading.not()) {
                            // The slider is rebuilt only for non-loading states, so the spinner a
                            // slide started stays up until the request ends. For example,
                            // submitEnabled=false with isLoading=false gives a disabled slider
                            // whose slide does nothing.
                            updateSlider(it.submitEnabled, loading = false)
                        }
                    }
                )
                .addTo(disposables)

            viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = activity::showIDSError,
                    onNext = { effect ->
                        when (effect) {
                            is StowDetailsEffect.ShowOrientation -> orientations.show(
                                activity,
                                orientationId = effect.orientationId
                            )
                            is StowDetailsEffect.Error -> {
                                // Re-enables the slider after a failed request so the shopper can
                                // slide again to retry.
                                updateSlider(true, loading = false)
                                Alert.description(text = Text.fromResource(R.string.stow_details_error_message))
                                    .apply {
                                        primaryAction(
                                            Text.fromResource(com.instacart.shopper.core.utils.android.R.string.okay)
                                        )
                                        title(Text.fromResource(R.string.stow_details_error_title))
                                    }
                                    .build()
                                    .show(activity)
                            }
                            is StowDetailsEffect.ShowDatePicker -> {
                                // Selectable days must pass both validators: today or later, and
                                // within the bound set by effect.maxTime.
                                val constraintsBuilder = CalendarConstraints.Builder()
                                val endDate = DateValidatorPointBackward.before(effect.maxTime)
                                val constraints = constraintsBuilder
                                    .setValidator(
                                        CompositeDateValidator.allOf(
                                            listOf(DateValidatorPointForward.now(), endDate)
                                        )
                                    )
                                    .build()
                                val picker = MaterialDatePicker.Builder.datePicker()
                                    .setTitleText(activity.getString(R.string.stow_details_expiration_date))
                                    .setCalendarConstraints(constraints)
                                    .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                                    .setSelection(effect.selectedDate.time)
                                    .build()
                                picker.addOnPositiveButtonClickListener {
                                    // MaterialDatePicker reports the picked day as UTC
                                    // milliseconds, so reading the fields in UTC keeps the day the
                                    // user tapped; the device zone could move it by one day.
                                    val calendar =
                                        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                    calendar.timeInMillis = it
                                    // Calendar.MONTH counts from zero, hence the +1. Month index 2
                                    // with day 5 becomes "03" and "05", giving "03/05/" followed
                                    // by the four-digit year.
                                    val month = (calendar.get(Calendar.MONTH) + 1)
                                        .toString()
                                        .padStart(length = 2, padChar = '0')
                                    val day = calendar[Calendar.DAY_OF_MONTH].toString()
                                        .padStart(length = 2, padChar = '0')
                                    val year = calendar[Calendar.YEAR]
                                    val expirationDate = "$month/$day/$year"
                                    viewModel.processInput(
                                        StowDetailsEvent.ExpirationDateChanged(
                                            TextFieldValue(expirationDate)
                                        )
                                    )
                                }

                                // Showing the picker needs a FragmentManager; any other
                                // ComponentActivity host drops the effect without showing
                                // anything.
                                if (activity is FragmentActivity) {
                                    picker.show(activity.supportFragmentManager, "")
                                }
                            }

                            else -> {
                                // no-op
                            }
                        }
                    }
                )
                .addTo(disposables)

            // throttleFirst on the io scheduler lets the first Submit in each 500 ms window
            // through and drops the rest, and processInput then runs on that scheduler's thread.
            events
                .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(viewModel::processInput, activity::showIDSError)
                .addTo(disposables)

            // Ties the composition's disposal to the activity's destroy, not to the view being
            // detached.
            contentComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(activity)
            )
            contentComposeView.setContent {
                // Compose keeps its own subscription to viewState and shows a default
                // StowDetailsViewState until the first emission arrives.
                val viewState = viewModel.viewState
                    .subscribeAsState(initial = StowDetailsViewState(), onError = activity::showIDSError)
                StowDetailsContent(
                    eventConsumer = viewModel::processInput,
                    viewState = viewState.value
                )
            }

            // Starts with an enabled, idle slider before Load, so the first states don't leave it
            // blank.
            updateSlider(enabled = true, loading = false)
            // Load is sent last, after every subscription is in place.
            viewModel.processInput(StowDetailsEvent.Load())
        }
    }

    /**
     * Each call replaces the slider's whole Compose content. The slide callback does anything only
     * when enabled and not loading; in every other case it is an empty lambda.
     */
    fun updateSlider(enabled: Boolean, loading: Boolean) {
        binding.stowDetailsSlider.setContent {
            Slider(
                spec = SliderSpec(
                    text = ResourceText(R.string.stow_details_complete),
                    loading = loading,
                    onSlideCompleted = if (enabled && loading.not()) {
                        {
                            // Hides the keyboard, then switches the slider to disabled and loading
                            // so a second slide does nothing. It stays that way until a
                            // non-loading state or an Error effect rebuilds it, and only then is
                            // Submit sent.
                            binding.stowDetailsSlider.hideKeyboard()
                            updateSlider(enabled = false, loading = true)
                            events.accept(StowDetailsEvent.Submit())
                        }
                    } else {
                        {}
                    },
                    enabled = enabled,
                ),
                modifier = Modifier.padding(vertical = 12.dp)
            )
        }
    }
}
