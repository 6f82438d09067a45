/*
 * Connects a date input screen to its view model once the observed lifecycle reaches onCreate.
 * Footer submit taps go through a throttled relay to processInput, while the Compose content sends
 * its events to processInput directly. Each view state sets the footer button text, its enabled
 * flag and the toolbar title, and also drives the Compose content. Effects either show an error or
 * finish the activity with the entered date. All subscriptions share one CompositeDisposable that
 * is cleared on the activity's destruction.
 */
package com.instacart.shopper.ids.shopper.input

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.view.setOnClick
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import com.instacart.shopper.ids.shopper.impl.databinding.ActivityDateInputBinding
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DateInputLifecycleObserver(
    val activity: DateInputActivity,
    val config: DateInputConfig,
    val binding: ActivityDateInputBinding,
    factory: ISViewModelFactory<DateInputVM>,
) : DefaultLifecycleObserver {

    /**
     * The view model is looked up in the activity's ViewModelStore under a fixed key built from
     * the class name, so every lookup in that store returns the same DateInputVM, which the
     * factory creates on first use.
     */
    val viewModel: DateInputVM = ViewModelProvider(
        activity.viewModelStore,
        factory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + DateInputVM::class.java.canonicalName,
        DateInputVM::class.java
    )

    // Cleared when the activity is destroyed
    val disposables: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Carries footer submit taps into the throttled stream subscribed in onCreate.
     */
    val eventRelay = PublishRelay.create<DateInputEvent>()

    override fun onCreate(owner: LifecycleOwner) {
        binding.topNavBar.run {
            setCollapsed(true)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    with(binding) {
                        footerBtn.button.setButtonText(
                            footerBtn.button.context.resources.getString(it.ctaTitleRes)
                        )
                        footerBtn.button.isEnabled = it.isSubmitEnabled
                        topNavBar.setTitle(it.toolbarTitleRes)
                    }
                },
                onError = {
                    activity.showIDSError(it)
                }
            ).addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    when (it) {
                        is DateInputEffect.Error -> {
                            // If the effect holds no error, nothing is shown.
                            it.error?.let(activity::showIDSError)
                        }
                        is DateInputEffect.FinishWithResult -> {
                            // The entered date goes back to the caller under the "date_input"
                            // extra with RESULT_OK, and then the activity closes.
                            activity.setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("date_input",
                                    it.date
                                )
                            })
                            activity.finish()
                        }
                    }
                },
                onError = {
                    activity.showIDSError(it)
                }
            ).addTo(disposables)

        // Only the first event in each 500 ms window passes, timed on the io scheduler. Taps at 0
        // ms and 200 ms give one submit, and a tap at 600 ms gives another.
        eventRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe({ viewModel.processInput(it) }, { activity.showIDSError(it) })
            .addTo(disposables)

        // Setup the compose view
        with(binding.contentComposeView) {
            // Disposal of the composition is tied to the activity's destruction rather than to the
            // view being detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(activity)
            )
            setContent {
                // This state is built from the config so the content has its titles and hint
                // before the view model emits. The date, submit flag and error keep their
                // defaults.
                val stateInitial = DateInputState(
                    toolbarTitleRes = config.toolbarTitleRes,
                    inputHintRes = config.inputHintRes,
                    ctaTitleRes = config.ctaTitleRes,
                )
                val viewState = viewModel.viewState.subscribeAsState(stateInitial, activity::showIDSError)
                // Events from the content skip the relay and its throttle.
                DateInputContent(
                    eventConsumer = viewModel::processInput,
                    state = viewState.value
                )
            }
        }

        binding.footerBtn.button.setOnClick {
            eventRelay.accept(DateInputEvent.OnSubmit())
        }
    }
}
