/*
 * Shows a list of speed metrics, with a toolbar offering back and help actions above a
 * RecyclerView fed by ISPerfMetricsSpeedDataAdapter. inject wraps the component's endpoint in
 * ISPerformanceMetricsV2RepoApi and stores the intent provider and locale. onCreate builds the
 * views, requests the speed detail once, wraps the returned list in ISPerfMetricsSpeedPresenter
 * and hands it to the adapter on the main thread. The request sits in uiDisposables, which is
 * disposed at ON_DESTROY.
 */
package com.instacart.shopper.performance.legacy

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.R.dimen
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.performance.data.ISPerformanceMetricsV2RepoApi
import com.instacart.shopper.performance.impl.R
import com.instacart.shopper.performance.impl.databinding.ActivityPerformanceMetricsBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R.drawable
import com.telvaren.coreui.views.ItemDecorationEndOffset
import com.telvaren.coreui.views.ItemDecorationStartOffset
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import com.instacart.shopper.core.utils.android.R as UtilsR

internal class ISPerfMetricsSpeedDataActivity : BaseActivity<ISPerfMetricsSpeedDataComponentParent>(), Trackable {
    /**
     * Inflated on first use without locking; the accesses shown here happen on the main thread.
     */
    val binding: ActivityPerformanceMetricsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPerformanceMetricsBinding.inflate(layoutInflater)
    }
    private val uiDisposables = CompositeDisposable()
    lateinit var adapter: ISPerfMetricsSpeedDataAdapter

    lateinit var performanceRepoApi: ISPerformanceMetricsV2RepoApi
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var locale: Locale

    init {
        // Ties uiDisposables, which holds the metrics request, to ON_DESTROY.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, uiDisposables)
    }

    override val analyticsScreen = AnalyticsScreen.Metrics.Dashboard.SpeedDetail

    /**
     * Must run before onCreate builds the adapter or the help item is tapped, because locale and
     * intentProvider are lateinit and throw if read unset.
     */
    override fun inject(savedInstanceState: Bundle?, isParent: ISPerfMetricsSpeedDataComponentParent) {
        val component = isParent.perfMetricsSpeedDataComponent()
        performanceRepoApi = ISPerformanceMetricsV2RepoApi(component.performanceMetricsEndpoint())
        intentProvider = component.intentProvider()
        locale = component.locale()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.systemBarsPadding()

        with(binding.performanceMetricsTopNav) {
            setTitle(R.string.is_perfMetrics_speedData_toolbarTitle)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener { finish() }
            // Opens the help center's speed data page with a right-in, left-out transition;
            // returning true marks the click as handled.
            addMenuItem(UtilsR.string.text_help).setMenuItemIcon(Icons.Help).setOnMenuItemClickListener {
                val screen = Route.HelpCenter.Screen(ISHelpCenterScreen.Metrics.AllSpeedData)
                val intent = intentProvider.intentFor(screen)
                ISActivityExt.startActivity(this@ISPerfMetricsSpeedDataActivity, intent, Direction.RIGHT_IN_LEFT_OUT)
                true
            }
        }

        adapter = ISPerfMetricsSpeedDataAdapter(locale)

        val divider = AppCompatResources.getDrawable(this, drawable.divider)
        val padding = resources.getDimensionPixelOffset(dimen.ds_space_16pt)

        with(binding.isPerfMetricsList) {
            this.adapter = this@ISPerfMetricsSpeedDataActivity.adapter
            // Decorations apply in the order added: 16pt start and end offsets, then an end
            // decoration built from the divider drawable.
            arrayOf<RecyclerView.ItemDecoration>(
                ItemDecorationStartOffset(sizePx = padding),
                ItemDecorationEndOffset(sizePx = padding),
                ItemDecorationEndOffset(divider)
            ).forEach { addItemDecoration(it) }
        }

        // The request runs on the io scheduler and results arrive on the main thread.
        // doOnSubscribe sits below subscribeOn, so it shows the spinner on the subscribing thread.
        // doFinally hides the spinner after success, error or disposal, and errors go to
        // ISLogThrowableAction without touching the adapter.
        performanceRepoApi.performanceMetricsEndpoint.metricsSpeedDetail().map {
                // A null data field becomes an empty list, so the presenter never receives null.
                ISPerfMetricsSpeedPresenter(it.data ?: emptyList())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding.isPerfMetricsSpinner.visibility = View.VISIBLE }
            .doFinally { binding.isPerfMetricsSpinner.visibility = View.GONE }
            .subscribe({
                // The presenter is replaced as a whole, so the full list is rebound instead of
                // single rows.
                adapter.presenter = it
                adapter.notifyDataSetChanged()
            }, ISLogThrowableAction(this)).addTo(uiDisposables)
    }

    /**
     * Returning true keeps the options menu shown each time it is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean = true

    /**
     * Ignores name and always reports the same speed detail event.
     */
    override fun screenEvent(name: String): AnalyticsEvent = AnalyticsEvent("shopper.metrics.speed_detail")
}
