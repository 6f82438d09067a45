/*
 * Shows the clock in/out screen in Compose over an MVI view model built from the carrotwork
 * component. inject sets up the view model factory; on create, the screen renders viewState,
 * forwards user input to processInput, reacts to viewEffects by showing errors or finishing, and
 * then requests a load. Back presses do nothing, so the screen closes only through finish calls
 * driven by effects.
 */
package com.instacart.shopper.carrotwork

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_carrotworkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Provider

class ClockInOutActivity : BaseActivity<CarrotworkComponent.Parent>(), Trackable {
    lateinit var vmFactory: ISViewModelFactory<ClockInOutVm>
    /**
     * The factory is read through a lambda, so vmFactory must be assigned in inject before
     * viewModel is first used, because reading the lateinit field earlier throws.
     */
    private val viewModel: ClockInOutVm by ViewModelDelegate(ClockInOutVm::class.java, { vmFactory }, false)

    private val disposables = CompositeDisposable()

    /**
     * Registers the composite with LifecycleDisposable for ON_DESTROY in init, before onCreate
     * adds the viewEffects subscription to it.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, component: CarrotworkComponent.Parent) {
        val factory = component.carrotworkComponent()
        val appComponent = factory.iSAppComponentImpl
        // Builds the carrotwork component from the app component held by the parent's factory,
        // then wraps its ClockInOutVm provider in the view model factory.
        val carrotworkComponent = DaggerISAppComponent.CarrotworkComponent_e87548d6Impl(appComponent)
        vmFactory = ISViewModelFactory(carrotworkComponent.clockInOutVmProvider as Provider<ClockInOutVm>)
        appComponent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            setContent {
                // The default ClockInOutState is rendered until the stream emits, and stream
                // errors are passed to showIDSError.
                val viewState by viewModel.viewState.subscribeAsState(
                    initial = ClockInOutState(),
                    onError = { showIDSError(it) },
                )
                ClockInOutScaffold(
                    state = viewState,
                    eventConsumer = viewModel::processInput
                )
            }
            // Use the code owner's team logger when one is set, else the default logger
            val team = Codeowner_sharedshopper_carrotworkimpl.CODEOWNER
            val log: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effects are handled on the main thread because they show errors and call finish. A
            // load error is shown with finish as its callback, while a clock in/out error is only
            // shown and leaves the screen open.
            viewModel
                .viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is ClockInOutEffect.LoadErrorEffect -> showIDSError(effect.throwable) { finish() }
                            is ClockInOutEffect.ClockInOutErrorEffect -> showIDSError(effect.throwable)
                            is ClockInOutEffect.CloseEffect -> finish()
                        }
                    },
                    { error -> log.e(error) }
                ).addTo(disposables)

            // Sent after the effects subscription exists, so effects produced by the load already
            // have a subscriber.
            viewModel.processInput(ClockInOutEvent.LoadEvent())

        }
    }

    // Back navigation is disabled on this screen
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {}

    /**
     * Reports this screen's analytics under the carrot_works.clock_in_out name together with the
     * given screen name.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent("carrot_works.clock_in_out", screenName)
    }
}
