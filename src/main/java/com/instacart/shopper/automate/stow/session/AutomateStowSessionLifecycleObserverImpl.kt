/*
 * Connects the stow session view model to an activity. It shows the view model's effects as an
 * error message, a confirmation sheet or a move to the home screen, and it passes user events back
 * into the view model. Building the object registers it as a lifecycle observer. onCreate starts
 * both subscriptions, and the shared disposables are released when the activity is destroyed.
 */
package com.instacart.shopper.automate.stow.session

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class AutomateStowSessionLifecycleObserverImpl(
    private val activity: ComponentActivity,
    private val stowageSessionId: Long,
    private val batchId: BatchId,
    private val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<AutomateStowSessionViewModel>,
) : AutomateStowSessionLifecycleObserver {
    /**
     * The view model is scoped to the activity's ViewModelStore under a fixed key, so a recreated
     * activity that keeps the same store gets the same instance back.
     */
    private val viewModel = ViewModelProvider(
        activity.viewModelStore,
        factory,
        activity.defaultViewModelCreationExtras,
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + AutomateStowSessionViewModel::class.java.canonicalName,
        AutomateStowSessionViewModel::class,
    )

    // Disposed when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Only the confirm action below writes to this relay here. Each event reaches the view model
     * through the throttled subscription in onCreate.
     */
    internal val eventRelay = PublishRelay.create<AutomateStowSessionEvent>()

    init {
        // This runs after every field above is set, because onCreate uses them. An observer added
        // after the activity has passed CREATED is still brought up to date and receives onCreate.
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { effect ->
                    when (effect) {
                        is AutomateStowSessionEffect.Error -> effect.error?.let(activity::showIDSError)
                        is AutomateStowSessionEffect.ShowConfirmation -> ConfirmationSheetBuilder().apply {
                            description = Label(Text.fromResource(effect.descriptionRes))
                            confirmAction(Label(Text.fromResource(effect.confirmLabelRes))) {
                                // Confirming sends EndSession. The view model turns it into an
                                // endStow call and then an EndSession effect, which opens the home
                                // route.
                                eventRelay.accept(AutomateStowSessionEvent.EndSession(stowageSessionId, batchId))
                            }
                            cancelAction(Label(Text.fromResource(effect.cancelLabelRes))) {}
                            title = Label(Text.fromResource(effect.titleRes))
                        }.build().show(activity)
                        is AutomateStowSessionEffect.EndSession -> intentProvider
                            .intentFor(Route.Home())
                            .let(activity::startActivity)
                    }
                }
            )
            .addTo(disposables)

        // throttleFirst passes the first event and drops the rest for 500 ms. Taps at 0 and 200 ms
        // send one EndSession, and a tap at 600 ms sends another.
        eventRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(
                viewModel::processInput,
                activity::showIDSError
            )
            .addTo(disposables)
    }
}
