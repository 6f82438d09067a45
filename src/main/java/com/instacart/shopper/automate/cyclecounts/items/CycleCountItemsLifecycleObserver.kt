/*
 * Connects the cycle count items screen to its view model for as long as the activity lives. On
 * create it sets up the collapsed toolbar and subscribes to view state, which drives the loading
 * and empty views and the list controller. It also subscribes to one-shot effects, which show
 * errors, open routes or an information sheet. Events published on the relay, which the controller
 * is given, are throttled and passed to the view model. A refresh request follows once those
 * subscriptions exist, and every subscription goes into one composite tied to the activity's
 * destroy event.
 */
package com.instacart.shopper.automate.cyclecounts.items

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.EmptyState
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityCycleCountItemsBinding
import com.instacart.shopper.automate.cyclecounts.items.epoxy.CycleCountItemsController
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

class CycleCountItemsLifecycleObserver(
    val activity: ComponentActivity,
    binding: ViewBinding,
    val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<CycleCountItemsVM>
) : DefaultLifecycleObserver {

    /**
     * The lookup goes through the activity's store under a fixed key prefix plus the class name,
     * so it returns the same instance across configuration changes for as long as that store keeps
     * it.
     */
    val viewModel: CycleCountItemsVM = ViewModelProvider(
        activity.viewModelStore,
        factory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + CycleCountItemsVM::class.java.canonicalName,
        CycleCountItemsVM::class.java
    )
    val disposables = CompositeDisposable()
    /**
     * Throws ClassCastException at construction if any other binding type is passed in.
     */
    val binding = binding as ActivityCycleCountItemsBinding
    val eventRelay = PublishRelay.create<CycleCountItemsEvent>()
    val controller = CycleCountItemsController(eventRelay, activity.resources)

    init {
        // Binds the composite, which every subscription below is added to, to the activity's
        // ON_DESTROY event.
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.itemsListNav.apply {
            setCollapsed(true)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

        // The two flags are set independently. For example, a state with isLoading true and no
        // items shows the spinner and the empty view together, which is also what the initial
        // refresh can produce.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { state ->
                    binding.itemsListLoading.isVisible = state.isLoading
                    binding.emptyState.isVisible = state.items.isEmpty()
                    controller.setData(state.items)
                }
            ).addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { viewEffect ->
                    when (viewEffect) {
                        is CycleCountItemsEffect.Error -> {
                            // An Error effect whose error is null shows nothing.
                            viewEffect.error?.let { activity.showIDSError(it) }
                        }
                        is CycleCountItemsEffect.GoTo -> {
                            activity.startActivity(
                                intentProvider
                                    .intentFor(viewEffect.route)
                            )
                        }
                        is CycleCountItemsEffect.ErrorSheet -> {
                            // Title, message and close label are resource ids carried on the
                            // effect. The primary action adds no behaviour of its own.
                            InformationSheet(
                                title = Label(
                                    Text.fromResource(viewEffect.title),
                                ),
                                description = Label(
                                    Text.fromResource(viewEffect.message),
                                ),
                                primaryLabel = Label(
                                    Text.fromResource(viewEffect.closeAction),
                                ),
                                primaryAction = {}
                            ).show(activity)
                        }
                    }
                }
            )
            .addTo(disposables)

        // Only the first event in each 500 ms window passes. With taps at 0 ms and 300 ms only the
        // first reaches the view model, and a tap at 600 ms passes again. The io scheduler only
        // times the window.
        eventRelay.throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe({
                viewModel.processInput(it)
            }, {
                activity.showIDSError(it)
            }).addTo(disposables)

        // This is sent after the subscriptions above exist, so its results reach the handlers
        // already in place. It goes straight to the view model and skips the relay's throttle.
        viewModel.processInput(CycleCountItemsEvent.RefreshItems())
        binding.emptyState.setConfiguration(
            EmptyState(
                title = activity.getString(R.string.items_list_empty_state),
                image = null
            )
        )
        binding.itemsListView.setAdapter(controller.adapter)
    }
}
