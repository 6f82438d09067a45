/*
 * Hosts the historical summaries screen. After injection, onCreate sets Compose content that
 * renders the summaries view model's state and the top-nav state through
 * HistoricalSummariesScaffold, and sends UI events back into the view model. It also subscribes to
 * view effects on the main thread: it finishes on close, starts an intent for a route, or shows a
 * network error alert. It then sends a load event and binds the help center to the top nav. The
 * effect subscription is held in a composite disposable tied to ON_DESTROY.
 */
package com.instacart.shopper.metrics.summary

import io.reactivex.rxjava3.functions.Consumer
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_metricsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.metrics.util.showNetworkErrorAlert
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class HistoricalSummariesActivity : BaseActivity<SummaryComponent.Parent>(), Trackable {

    @Inject internal lateinit var vmFactory: ISViewModelFactory<HistoricalSummariesVM>
    @Inject internal lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory lambda reads the lateinit topNavFactory, so this view model must not be
     * requested before inject has run.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    /**
     * Built from the injected vmFactory, so the same rule holds: it can't be read before inject.
     */
    val viewModel by ViewModelDelegate(HistoricalSummariesVM::class.java, { vmFactory }, false)
    /**
     * Created at construction and registered with LifecycleDisposable for ON_DESTROY, so
     * subscriptions added to it in onCreate are tied to the activity's destruction.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    override fun inject(savedInstanceState: Bundle?, parent: SummaryComponent.Parent) {
        parent.summaryComponent().create(false).inject(this)
    }

    /**
     * The effect subscription is made before LoadEvent is sent, so any effect produced while the
     * load is handled already has a subscriber.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            setContent {
                // Shows an empty HistoricalSummariesState until the view model's state stream
                // emits.
                val state by viewModel.viewState.subscribeAsState(HistoricalSummariesState())
                val topNavState by topNavVM.viewState.subscribeAsState(initial = TopNavViewState())
                // Keyed on viewModel, so the same Consumer survives recomposition and is rebuilt
                // only if the view model instance changes.
                val processInput = remember(viewModel) { Consumer(viewModel::processInput) }
                HistoricalSummariesScaffold(
                    viewState = state,
                    topNavViewState = topNavState,
                    consumer = processInput
                )
                // System back becomes a BackClickEvent, so closing goes through the view model,
                // which can answer with CloseEffect.
                BackHandler { viewModel.processInput(HistoricalSummariesEvent.BackClickEvent()) }
            }
            // Errors go to the metrics codeowner's logger when one is registered
            val team = Codeowner_sharedshopper_metricsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            val disposable = viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewEffect ->
                    when (viewEffect) {
                        is HistoricalSummariesEffect.CloseEffect -> finish()
                        is HistoricalSummariesEffect.RouteEffect -> startActivity(intentProvider.intentFor(viewEffect.route))
                        is HistoricalSummariesEffect.ErrorEffect -> showNetworkErrorAlert()
                    }
                }, logger::e)
            disposables += disposable

            viewModel.processInput(HistoricalSummariesEvent.LoadEvent())
            topNavVM.processInput(
                TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Metrics.HistoricalSummaries("historical_summaries"))
            )
        }
    )

    /**
     * Analytics events from this screen carry the "historical_summaries" screen name together with
     * the given action.
     */
    override fun screenEvent(action: String): AnalyticsEvent =
        AnalyticsEvent("historical_summaries", action)
}
