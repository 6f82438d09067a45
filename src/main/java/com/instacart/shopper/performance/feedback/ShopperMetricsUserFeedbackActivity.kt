/*
 * Runs the shopper metrics user feedback screen, a refreshable list of sections with a retry
 * button and a help menu item. Each user action becomes a ShopperMetricsUserFeedbackEvent, and
 * every event goes through one merged stream into the view model's processInput. The view model's
 * state stream drives render and its effect stream drives triggerEffect, both observed on the main
 * thread. The events relay starts out holding LoadScreenEvent, so subscribing to it in onCreate is
 * what starts the first load. All three subscriptions go into one CompositeDisposable registered
 * for ON_DESTROY.
 */
package com.instacart.shopper.performance.feedback

import androidx.core.view.isVisible
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.instacart.design.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_performanceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.performance.impl.R as PerformanceR
import com.instacart.shopper.performance.impl.databinding.ActivityMetricUserFeedbackBinding
import com.instacart.shopper.performance.view.ShopperMetricsAdapter
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ShopperMetricsUserFeedbackActivity : BaseActivity<ShopperMetricsUserFeedbackComponent.Parent>(),
    Trackable {

    /**
     * With no synchronization, the binding is built on its first access, which is setContentView
     * in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMetricUserFeedbackBinding.inflate(layoutInflater)
    }
    /**
     * vmFactory is passed as a lambda, so it is read only when the delegate calls it. That lets
     * the field still be unset when the delegate is built, but injection must finish before the
     * view model is first used.
     */
    private val viewModel: ShopperMetricsUserFeedbackVM by ViewModelDelegate(
        ShopperMetricsUserFeedbackVM::class.java,
        { vmFactory },
        false
    )

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ShopperMetricsUserFeedbackVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * The disposable is registered with LifecycleDisposable for ON_DESTROY when the activity is
     * constructed, so each subscription added to it later shares that lifecycle tie.
     */
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    private val adapter = ShopperMetricsAdapter()
    /**
     * A BehaviorRelay replays its latest value to a new subscriber, so the merged subscription in
     * onCreate gets LoadScreenEvent at once.
     */
    private val eventsRelay = BehaviorRelay.createDefault<ShopperMetricsUserFeedbackEvent>(
        ShopperMetricsUserFeedbackEvent.LoadScreenEvent
    )

    /**
     * Analytics events for this screen use a fixed prefix with the given screen name.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent =
        AnalyticsEvent("shopper.metrics.feedback.", screenName)

    /**
     * This fills vmFactory and intentProvider from the component that the parent creates.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ShopperMetricsUserFeedbackComponent.Parent) {
        parent.shopperMetricsUserFeedbackComponent()
            .create()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        binding.rootLayout.apply {
            setTitle(PerformanceR.string.is_shopperMetrics_title_comments)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener { finish() }

            // A help tap goes into the relay instead of opening help here, so the view model gets
            // it like any other event.
            val helpItem = addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help)
            setMenuItemIcon(Icons.Help, null, helpItem).setOnMenuItemClickListener {
                eventsRelay.accept(ShopperMetricsUserFeedbackEvent.ClickHelpEvent)
                true
            }
        }

        binding.isShopperMetricsDashboardRefresh.apply {
            setColorSchemeResources(R.color.ds_brand_primary_regular)
            // Pulling to refresh only sends an event. The spinner's state is then set by render
            // from isLoading.
            setOnRefreshListener {
                eventsRelay.accept(ShopperMetricsUserFeedbackEvent.LoadScreenEvent)
            }
        }

        binding.isShopperMetricsUserFeedbackContent.apply {
            // Turning off change animations stops rebound rows from cross-fading when a reload
            // gives back sections that have changed.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = this@ShopperMetricsUserFeedbackActivity.adapter
            layoutManager = LinearLayoutManager(this@ShopperMetricsUserFeedbackActivity)
        }

        // Retry clicks are mapped to the same LoadScreenEvent as pull-to-refresh, so both reload
        // the screen the same way. If the stream fails, the error is logged as a warning. It is
        // also shown through ISErrorController, but only when this activity implements ErrorView.
        Observable.merge(
            eventsRelay,
            binding.isShopperMetricsDashboardRetry.clicks().map { ShopperMetricsUserFeedbackEvent.LoadScreenEvent })
            .subscribe(viewModel::processInput) { error ->
                val contextRef = WeakReference<Context>(this)
                TimberLogger.w(error)
                (contextRef.get() as? ErrorView)?.let { errorView ->
                    ISErrorController.handleError(error, errorView)
                }
            }
            .addTo(disposable)

        // render touches views, so the state is moved to the main thread first. A state failure is
        // logged through error.
        viewModel.getViewState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render) { e -> error(e) }
            .addTo(disposable)

        // Effects are handled on the main thread as well, since they can finish the activity or
        // start another.
        viewModel.getViewEffects()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::triggerEffect) { e -> error(e) }
            .addTo(disposable)
    }

    /**
     * The error group shows while the state has an error, the refresh spinner runs while it is
     * loading, and the list shows its sections.
     */
    private fun render(state: ShopperMetricsUserFeedbackViewState) {
        binding.isShopperMetricsDashboardError.isVisible = state.hasError
        binding.isShopperMetricsDashboardRefresh.isRefreshing = state.isLoading
        adapter.submitList(state.sections)
    }

    private fun triggerEffect(effect: ShopperMetricsUserFeedbackEffect) {
        // Only close and help effects are acted on. Any other effect is ignored.
        when (effect) {
            is ShopperMetricsUserFeedbackEffect.CloseScreenEffect -> finish()

            is ShopperMetricsUserFeedbackEffect.NavigateToHelpEffect -> {
                // The screen carried by the effect picks which help center screen opens.
                startActivity(intentProvider.intentFor(Route.HelpCenter.Screen(effect.screen)))
            }

            else -> Unit
        }
    }

    // Logs through the code owner's team logger when one is registered, else the default logger.
    private fun error(e: Throwable) {
        // A non-null team needs an entry in teamTimberLoggers, or the non-null assertion below
        // throws.
        val team = Codeowner_sharedshopper_performanceimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.e(e, "Unexpected error on Shopper Metrics User Feedback")
    }
}
