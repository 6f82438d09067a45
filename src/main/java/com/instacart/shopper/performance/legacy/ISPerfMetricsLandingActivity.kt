/*
 * Shows the shopper's performance metrics screen. On creation it picks a metrics request, runs it
 * on an IO thread and shows a spinner while it is in flight, then fills the list adapter and the
 * toolbar title from the returned profile. The screen type is read again from the "routing_url"
 * intent extra each time it is needed, and it drives the analytics screen name and the help-center
 * page. Card taps return through an event receiver, which may track an analytics event and then
 * opens the card's URL as a deep link.
 */
package com.instacart.shopper.performance.legacy

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_performanceimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.orientation.ISOrientationBSParentActivityVM
import com.instacart.shopper.performance.data.ISPerformanceMetricsV2Endpoint
import com.instacart.shopper.performance.data.ISPerformanceMetricsV2RepoApi
import com.instacart.shopper.performance.impl.R
import com.instacart.shopper.performance.impl.databinding.ActivityPerfMetricsLandingBinding
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * Implements Trackable so the screen reports its own analytics event through screenEvent.
 */
class ISPerfMetricsLandingActivity : BaseActivity<ISPerfMetricsLandingComponent.Parent>(),
    Trackable {

    /**
     * SPEED is the only value, so screenType returns either SPEED or null.
     */
    enum class ScreenType { SPEED }

    /**
     * NONE skips synchronization, so the binding must only be touched from the main thread, as
     * every use here is.
     */
    private val binding: ActivityPerfMetricsLandingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPerfMetricsLandingBinding.inflate(layoutInflater)
    }

    /**
     * This field and the lateinit fields below are assigned in inject; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var performanceMetricsRepoApi: ISPerformanceMetricsV2RepoApi

    lateinit var orientationCompletedRepoApi: ISOrientationCompletedRepoApi

    lateinit var orientationVMFactory: ISViewModelFactory<ISOrientationBSParentActivityVM>

    lateinit var intentProvider: DefaultIntentProvider

    lateinit var analyticsApi: ISAnalyticsApi

    lateinit var analyticsDataBuilder: ISAnalyticsDataBuilderFactoryImpl

    /**
     * The factory is passed as a lambda, so orientationVMFactory is read only when the delegate
     * asks for it and not while the activity is being constructed.
     */
    private val bsPresenter: ISOrientationBSParentActivityVM by ViewModelDelegate(
        ISOrientationBSParentActivityVM::class.java, { orientationVMFactory }, false
    )

    lateinit var adapter: ISPerfMetricsAdapter

    /**
     * The repo wraps a Retrofit endpoint created from the app component's Retrofit provider, and
     * the other dependencies come straight from the component's providers.
     */
    override fun inject(savedInstance: Bundle?, component: ISPerfMetricsLandingComponent.Parent) {
        val appComponent = component.perfMetricsLandingComponent().iSAppComponentImpl
        performanceMetricsRepoApi = ISPerformanceMetricsV2RepoApi(
            appComponent.provideRetrofitProvider.get().create(ISPerformanceMetricsV2Endpoint::class.java)
        )
        orientationCompletedRepoApi = appComponent.bindOrientationCompletedRepoApiProvider.get()
        orientationVMFactory = ISViewModelFactory<ISOrientationBSParentActivityVM> { appComponent.iSOrientationBSParentActivityVMImplProvider.get() }
        intentProvider = appComponent.intentProvider()
        analyticsApi = appComponent.iSAnalyticsApiImplProvider.get()
        analyticsDataBuilder = ISAnalyticsDataBuilderFactoryImpl()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is forwarded to the orientation view model; the result code and
        // data are not.
        bsPresenter.onActivityResult(requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)
        // Pads the root view by the system bar insets so content drawn edge to edge is not hidden
        // under the bars.
        binding.rootView.systemBarsPadding()

        supportActionBar?.apply {
            setIndicator(com.telvaren.coreui.R.drawable.is_back_black)
            setTitle(R.string.is_perfMetrics_toolbarTitle)
        }
        // The adapter receives eventReceiver, so card taps go to the routing logic below.
        adapter = ISPerfMetricsAdapter(eventReceiver)
        binding.isPerfMetricLanding.adapter = adapter

        val type = screenType()
        // Both branches call getMetricsSpeed, so the request is the same either way; a null or
        // unknown type is only logged first. A response whose data is null makes the map step
        // throw, and that error reaches ISLogThrowableAction instead of the success callback.
        when (type) {
            ScreenType.SPEED -> performanceMetricsRepoApi.performanceMetricsEndpoint.getMetricsSpeed()
            else -> {
                val team = Codeowner_sharedshopper_performanceimpl.CODEOWNER
                // Uses the owning team's logger when a team is set, otherwise the default
                // TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.a(
                    IllegalStateException("Bad Metrics ScreenType"),
                    "LANDING ScreenType was removed and should redirected to YourStats",
                    LogValue("screenType", type?.name ?: "null")
                )
                performanceMetricsRepoApi.performanceMetricsEndpoint.getMetricsSpeed()
            }
        }
            .map { it.data!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                binding.isPerfMetricSpinner.visibility = View.VISIBLE
            }
            .doFinally {
                // doFinally runs on success, error or disposal, so the spinner is always hidden
                // once the request stops.
                binding.isPerfMetricSpinner.visibility = View.GONE
            }
            .subscribe({ profile ->
                supportActionBar?.title = profile.toolbarTitle
                // The list is cleared before cards are added, so a null cards value leaves an
                // empty list rather than stale cards.
                val cards = profile.cards
                adapter.cards.apply {
                    clear()
                    cards?.run { addAll(this) }
                }
                // Rebinds the whole list because the card list was replaced as a whole.
                adapter.notifyDataSetChanged()
            }, ISLogThrowableAction(this))
            .addTo(uiDisposables)

    }

    /**
     * Like uiDisposables, this is created during construction, so it already exists when onCreate
     * hands it to the adapter.
     */
    private val eventReceiver = ISEventReceiver<ISPerfMetricsRoutingEvent> {


        val routingUrl = it.routingUrl

        val name = screenName()
        // URLs outside the "telvaren" scheme are always tracked; in-app URLs are tracked only
        // when they contain "help"; the deep link opens either way.
        if (!routingUrl.startsWith("telvaren")) {
            analyticsApi.track(
                ISAnalyticsDataBuilder("shopper.metrics.${name}..click").apply {
                    properties.put("url", routingUrl)
                }
            )
        } else if (routingUrl.contains("help")) {
            analyticsApi.track(
                ISAnalyticsDataBuilder("shopper.metrics.${name}.help_button.click").apply {
                    properties.put("url", routingUrl)
                }
            )
        }

        // The deep link opens for every URL, whether or not an analytics event was sent.
        startActivity(intentProvider.intentFor(Route.DeepLink(routingUrl)))
        // Zero for both resources turns off the transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the quick help action, which onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.quick_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Returning true keeps the inflated menu visible without changing it.
        return true


    }

    /**
     * Computed once, on the first quick help tap. A routing_url ending in "speed" gives
     * SpeedDetails; anything else gives Dashboard.
     */
    private val quickHelpScreen: ISHelpCenterScreen.Metrics by lazy {
        if (screenType() == ScreenType.SPEED) {
            ISHelpCenterScreen.Metrics.SpeedDetails
        } else {
            ISHelpCenterScreen.Metrics.Dashboard
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.is_action_quick_help -> {
                startActivity(intentProvider.intentFor(Route.HelpCenter.Screen(quickHelpScreen)))
                return true
            }
            android.R.id.home -> {
                // The toolbar's up arrow acts like the system back button.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the orientation view model save its own state into the same bundle.
        bsPresenter.onSaveInstanceState(outState)
    }

    /**
     * Disposal is tied to ON_DESTROY, so the fetch started in onCreate survives a pause and
     * resume.
     */
    private val uiDisposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    /**
     * For a routing_url of "…/speed" this returns SPEED; a missing extra or any other ending
     * returns null.
     */
    fun screenType(): ScreenType? {
        val url = intent.getStringExtra("routing_url")
        if (url != null && url.endsWith("speed")) {
            return ScreenType.SPEED
        } else {
            return null
        }
    }

    override fun screenEvent(source: String): AnalyticsEvent {
        // With no screen type, screenName is empty and the event name is "shopper.metrics.".
        return AnalyticsEvent("shopper.metrics.${screenName()}")
    }

    /**
     * For SPEED this gives ".speed", lowercased with the US locale so the result does not depend
     * on the device locale; null gives an empty string.
     */
    fun screenName(): String {
        return screenType()?.let {
            ".${it.name.lowercase(Locale.US)}"
        }.orEmpty()
    }
}
