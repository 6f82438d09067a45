/*
 * Hosts a Compose full-screen metrics message driven by an MVI view model. Dagger injection
 * supplies the view-model factory and the screen component before the create observer runs. On
 * create, the screen renders the view model's state, back presses go to the view model as events,
 * and a Finish effect closes the activity. The route data read from the intent extras must be
 * present: with it a ScreenLoad event starts the screen, and without it an error is logged and the
 * activity finishes. Subscriptions go into one composite that is cleared on destroy.
 */
package com.instacart.shopper.metrics.fullscreen.message

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_fullscreen_messageimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class MetricsFullscreenMessageActivity : BaseActivity<MetricsFullscreenMessageComponent.Parent>() {
    @Inject lateinit var metricsFullscreenMessageVMFactory: ISViewModelFactory<MetricsFullscreenMessageVM>
    @Inject lateinit var screen: ScreenComponent

    /**
     * The factory is passed as a lambda so the lateinit field is read only when vm is first used,
     * which must happen after inject has run.
     */
    val vm: MetricsFullscreenMessageVM by ViewModelDelegate(
        MetricsFullscreenMessageVM::class.java,
        { metricsFullscreenMessageVMFactory },
        false,
    )

    /**
     * Read once, on first access, from the "data" extra, and null when the intent has no extras.
     */
    private val metricsFullscreenMessageRouteData: MetricsFullScreenMessageRouteData? by lazy {
        intent.extras?.getParcelableCompat("data", MetricsFullScreenMessageRouteData::class.java)
    }

    private val disposables = CompositeDisposable()

    override fun inject(savedInstanceState: Bundle?, component: MetricsFullscreenMessageComponent.Parent) {
        component.metricsFullscreenMessageComponentFactory()
            .create(this)
            .inject(this)
    }

    init {
        // Subscriptions are cleared once the activity is destroyed
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("metricsFullscreenMessage") {
            // Shows the default (loading) state until the view model's first emission.
            val viewState by vm.viewState.subscribeAsState(MetricsFullscreenMessageState())
            MetricsFullscreenMessageScaffold(viewState)

            // Back does not call finish() directly: it becomes a Finish event, and the activity
            // closes only when the view model answers with the Finish effect.
            BackHandler {
                vm.processInput(MetricsFullscreenMessageEvent.Finish)
            }
        }

        val team = Codeowner_sharedshopper_metrics_fullscreen_messageimpl.CODEOWNER
        // Uses the team's logger when a code owner is set, and falls back to TimberLogger
        // otherwise.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Observed on the main thread because finish() runs here. An error is logged and, as in
        // Rx, ends this subscription, so later effects are no longer handled.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        MetricsFullscreenMessageEffect.Finish -> finish()
                    }
                },
                { e -> logger.e(e) },
            )

        // Copied to a local because a delegated property cannot be smart-cast after the null
        // check.
        val safeData = metricsFullscreenMessageRouteData

        if (safeData != null) {
            vm.processInput(MetricsFullscreenMessageEvent.ScreenLoad(safeData))
        } else {
            val errorLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            errorLogger.e(
                "MetricsFullscreenMessageActivity was started without data. Finishing activity."
            )

            // The content set above has already been given the default state, so it can show
            // briefly before the activity closes.
            finish()
        }
    }, null)
}
