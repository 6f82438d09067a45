/*
 * Adds a help item to an activity's top navigation bar and turns the stow help view model's
 * effects into sheets, error displays and orientations. Taps on the help item and on action sheet
 * entries all go into one event relay, which is throttled and passed to the view model's
 * processInput. The view model answers through viewEffects, which are observed on the main thread.
 * Both subscriptions are made in onCreate and share one disposable container, so neither outlives
 * the activity. The constructor registers the observer itself, so building the object is enough to
 * start this flow.
 */
package com.instacart.shopper.automate.stow.help

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.stow.help.impl.R
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Must be built with a live activity, because the view model lookup reads its store and creation
 * extras during construction.
 */
class AutomateStowHelpLifecycleObserverImpl(
    private val activity: BaseActivity<*>,
    private val navLayout: TopNavigationLayout,
    factory: ISViewModelFactory<StowHelpViewModel>,
    private val orientations: OrientationsImpl
) : DefaultLifecycleObserver {
    // Scoped to the activity's store, keyed by the view model's canonical class name
    private val viewModel: StowHelpViewModel = ViewModelProvider(
        activity.viewModelStore,
        factory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + StowHelpViewModel::class.java.canonicalName,
        StowHelpViewModel::class.java
    )
    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Events accepted before onCreate subscribes are dropped, since a publish relay keeps nothing
     * for later subscribers.
     */
    private val eventRelay = PublishRelay.create<StowHelpEvent>()

    init {
        // Registering here makes onCreate run even if the activity is already past ON_CREATE,
        // because the lifecycle replays missed events to a new observer.
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Every branch below shows a sheet or touches the activity, so effects are switched to the
        // main thread; a stream error shows the error and ends this subscription.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = {
                    when (it) {
                        is StowHelpEffect.Menu -> {
                            // Each entry sends its event back through the relay rather than
                            // calling the view model directly, so menu picks share the help tap's
                            // throttle.
                            val actions = listOf(
                                ActionSheet.Action(
                                    label = Label(Text.fromResource(R.string.automate_stow_help_location_full)),
                                    icon = null,
                                    onSelected = { eventRelay.accept(StowHelpEvent.LocationFull()) }
                                ),
                                ActionSheet.Action(
                                    label = Label(Text.fromResource(R.string.automate_stow_help_wrong_items_title)),
                                    icon = null,
                                    onSelected = { eventRelay.accept(StowHelpEvent.WrongItems()) }
                                ),
                                ActionSheet.Action(
                                    label = Label(Text.fromResource(R.string.automate_stow_help_stowing_tips)),
                                    icon = null,
                                    onSelected = { eventRelay.accept(StowHelpEvent.StowingTips()) }
                                )
                            )
                            // These size checks only log a warning and never change the list
                            // passed to the sheet.
                            if (actions.size < 2) {
                                Log.w("Action Sheet", "Please use at least two items")
                            }
                            if (actions.size > 5) {
                                Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
                            }
                            ActionSheet(
                                description = null,
                                actions = actions,
                                closeLabel = Label(Text.fromResource(R.string.automate_stow_help_close)),
                                closeAction = {},
                                dismissOnOutsideTouch = true
                            ).show(activity)
                        }

                        is StowHelpEffect.Error -> {
                            // A null error shows nothing.
                            it.error?.let(activity::showIDSError)
                        }

                        is StowHelpEffect.LocationFull -> {
                            // Both info sheets go through showInfoSheet and differ only in their
                            // title and message text.
                            showInfoSheet(
                                titleRes = R.string.automate_stow_help_backstock_title,
                                messageRes = R.string.automate_stow_help_backstock_description
                            )
                        }

                        is StowHelpEffect.WrongItems -> {
                            showInfoSheet(
                                titleRes = R.string.automate_stow_help_contact_manager,
                                messageRes = R.string.automate_stow_help_wrong_items_description
                            )
                        }

                        is StowHelpEffect.StowingTips -> {
                            // Shown on request even if already seen; orientationId is "stow_details"
                            // unless the effect sets another.
                            orientations.show(activity, it.orientationId, skipCompletedCheck = true)
                        }
                    }
                }
            )
            .addTo(disposables)

        // throttleFirst keeps the first event and drops any others within the next 500 ms, timed
        // on the io scheduler: taps at 0 ms and 300 ms yield one event, and a third tap at 600 ms
        // passes.
        eventRelay.throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(
                { viewModel.processInput(it) },
                { activity.showIDSError(it) }
            ).addTo(disposables)

        // The returned item tells setMenuItemIcon which entry gets the help icon.
        val item = navLayout.addMenuItem(R.string.automate_stow_help)
        navLayout
            .setMenuItemIcon(Icons.Help, null, item)
            .setOnMenuItemClickListener {
                eventRelay.accept(StowHelpEvent.Help())
                // Returning true marks the click as handled.
                true
            }
    }

    /**
     * Shows a one-button sheet whose button uses the shared got-it text and has no action attached
     * here.
     */
    private fun showInfoSheet(titleRes: Int, messageRes: Int) {
        InformationSheet(
            title = Label(Text.fromResource(titleRes)),
            description = Label(Text.fromResource(messageRes)),
            primaryLabel = Label(Text.fromResource(R.string.automate_stow_help_got_it))
        ).show(activity)
    }
}
