/*
 * Drives the stow-complete screen from an activity's lifecycle by wiring its view binding to a
 * StowCompleteViewModel taken from the activity's view-model store. In onCreate it subscribes on
 * the main thread to the view model's state stream. Each state renders the stowed item, the stowed
 * and reported counts, the location and the loading indicators. It also subscribes to the effect
 * stream, which shows orientations, shows errors or starts routed activities. Button taps pass
 * through a throttled relay into processInput, and a Load event is sent directly once the
 * subscriptions exist. All subscriptions share one CompositeDisposable that is released on
 * ON_DESTROY.
 */
package com.instacart.shopper.automate.stow.complete

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.instacart.design.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.automate.stow.impl.R as StowR
import com.instacart.shopper.automate.stow.impl.databinding.ActivityStowCompleteBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.ids.shopper.R as IdsR
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.picking.utils.R as PickR
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage
import com.telvaren.coreui.extensions.getString
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StowCompleteLifecycleObserver internal constructor(
    private val activity: ComponentActivity,
    private val orientations: OrientationsImpl,
    private val intentProvider: DefaultIntentProvider,
    binding: ViewBinding,
    stowCompleteViewModelFactory: ISViewModelFactory<StowCompleteViewModel>
) : DefaultLifecycleObserver {

    /**
     * The constructor accepts any ViewBinding, but this cast requires an
     * ActivityStowCompleteBinding; any other binding throws ClassCastException while the observer
     * is being constructed.
     */
    private val binding = binding as ActivityStowCompleteBinding

    /**
     * Fetched from the activity's ViewModelStore under a fixed key built from the class's
     * canonical name. Repeated requests with this key against the same store, including after a
     * configuration change, return the stored instance instead of calling the factory again.
     */
    private val viewModel: StowCompleteViewModel = ViewModelProvider(
        activity.viewModelStore,
        stowCompleteViewModelFactory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + StowCompleteViewModel::class.java.canonicalName,
        StowCompleteViewModel::class.java
    )

    // Disposed when the activity is destroyed
    private val disposables: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Collects button-tap events; it is subscribed in onCreate before the click listeners are
     * registered, so no tap is emitted before the throttled pipeline exists. As a BehaviorRelay it
     * also keeps the latest event for any later subscriber.
     */
    private val events: BehaviorRelay<StowCompleteEvent> = BehaviorRelay.create()

    override fun onCreate(owner: LifecycleOwner) {
        binding.stowCompleteNav.isCollapsed = true
        // Renders every emitted state on the main thread; each emission rebuilds all row
        // configurations and sets the spinner and both buttons' loading state from isLoading. An
        // error is shown via showIDSError and, by Rx rules, ends this subscription, so later
        // states are no longer rendered.
        viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { state ->
                    state.stowedItem?.let {
                        // Reached only when the state carries a stowed item; a null item leaves
                        // the item view with whatever configuration it had before.
                        binding.stowCompleteItem.setConfiguration(
                            FulfillmentItemView.RenderModel(
                                SquareImage(
                                    Source.Network(it.imageUrl, PickR.drawable.picking_item_image_placeholder),
                                    IdsR.dimen.fulfillment_item_image_size
                                ),
                                it.displayName,
                                it.displaySize
                            )
                        )
                    }

                    binding.stowCompleteStowed.configuration = RowBuilder(
                        R.style.ds_body_large_1,
                        R.style.ds_body_large_2,
                        R.style.ds_body_medium_2,
                        TextColor.PRIMARY
                    )
                        .apply {
                            leading(
                                icon = IconResourceImpl(resourceId = StowR.drawable.ic_stowed_box),
                                label = binding.root.getString(StowR.string.stow_complete_stowed)
                            )

                            // If the stowed quantity carries a fraction, toInt drops it toward
                            // zero, so a quantity of 2.9 is shown as 2.
                            trailing(
                                label(
                                    state.stowedQuantity.toInt().toString(),
                                    TextColor.PRIMARY,
                                    R.attr.ds_font_semi_bold
                                )
                            )
                        }
                        .build("")

                    binding.stowCompleteLocationLabel.configuration = RowBuilder(
                        R.style.ds_body_large_1,
                        R.style.ds_body_large_2,
                        R.style.ds_body_medium_2,
                        TextColor.PRIMARY
                    )
                        .apply {
                            leading(
                                icon = Icons.Marker,
                                label = binding.root.getString(StowR.string.stow_complete_location)
                            )
                        }
                        .build("")

                    binding.location.apply {
                        // The location code text and its color come straight from the state and
                        // are reapplied on every emission.
                        setText(state.locationCode)
                        setColor(state.locationColor)
                    }

                    binding.stowCompleteDamaged.configuration = RowBuilder(
                        R.style.ds_body_large_1,
                        R.style.ds_body_large_2,
                        R.style.ds_body_medium_2,
                        TextColor.PRIMARY
                    )
                        .apply {
                            leading(
                                labelA = binding.root.resources.getString(StowR.string.stow_complete_reported),
                                labelB = binding.root.resources.getString(StowR.string.stow_complete_description),
                                option = Row.LeadingOption.Icon(Icons.Issue)
                            )

                            // The reported count is truncated the same way and drawn in the
                            // detrimental color, beside the reported title and description.
                            trailing(
                                label(
                                    state.reportedItemsCount.toInt().toString(),
                                    TextColor.DETRIMENTAL,
                                    R.attr.ds_font_semi_bold
                                )
                            )
                        }
                        .build("")

                    binding.stowCompleteLoading.isVisible = state.isLoading
                    binding.stowDone.setLoading(state.isLoading)
                    binding.stowAnotherItem.setLoading(state.isLoading)
                }
            ).addTo(disposables)


        // Effects are handled on the main thread: an orientation is shown by its id, an Error
        // holding a null throwable is ignored, and a route is resolved to an intent and started.
        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { effect ->
                    when (effect) {
                        is StowCompleteEffect.ShowOrientation -> orientations.show(activity, effect.orientationId)
                        is StowCompleteEffect.Error -> effect.error?.let(activity::showIDSError)
                        is StowCompleteEffect.HandleRoute -> {
                            // The current activity is not finished here after the routed one is
                            // started.
                            activity.startActivity(intentProvider.intentFor(effect.route))
                        }
                    }
                }
            ).addTo(disposables)

        // Only the first event in each 500 ms window reaches the view model; later ones are
        // dropped, not delayed. The window spans both buttons, so tapping Done and then Stow
        // another item within 500 ms sends only GoToDashboard. A failure in processInput is shown
        // with showIDSError and ends this subscription.
        events.throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(viewModel::processInput, activity::showIDSError)
            .addTo(disposables)

        // Sent straight to the view model rather than through the relay, so the throttle cannot
        // drop it or open a 500 ms window that would swallow an early tap. It comes after both
        // subscriptions, so results it produces can reach the render and effect handlers.
        viewModel.processInput(StowCompleteEvent.Load())

        // Taps only push events onto the relay; the view model receives them after the throttle.
        ViewUtils.setOnClick(binding.stowDone) { events.accept(StowCompleteEvent.GoToDashboard()) }
        ViewUtils.setOnClick(binding.stowAnotherItem) { events.accept(StowCompleteEvent.StowAnotherItem()) }
    }
}
