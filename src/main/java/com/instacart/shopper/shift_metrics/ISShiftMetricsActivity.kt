/*
 * Shows one shift's metrics as swipeable cards and records analytics across the screen's
 * lifecycle. The ISShiftMetrics parcelable from the launching intent feeds the pager adapter, the
 * toolbar title and every tracked event, and track() tags each event with shift_id, tip_id and the
 * current date. The adapter sends card clicks back through postEvent into a relay, which
 * handleEvent consumes from onStart until the stop clears the subscription. On create it also
 * loads the driver into the adapter and, once per shift and never while impersonating, opens the
 * shift feedback screen.
 */
package com.instacart.shopper.shift_metrics

import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.instacart.design.R as DesignR
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.data.driver.ISShiftMetrics
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.instacart.shopper.localization.getLongDateString
import com.instacart.shopper.log.Codeowner_sharedshopper_shift_metricsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.shift.metrics.impl.R
import com.instacart.shopper.shift.metrics.impl.databinding.ActivityShiftMetricsBinding
import com.instacart.shopper.shift_feedback.ShiftFeedbackRoute
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class ISShiftMetricsActivity : BaseActivity<ShiftMetricsComponent.Parent>(),
    ViewPager.OnPageChangeListener, ISEventReceiver<ISShiftMetricsBaseEvent> {

    /**
     * LazyThreadSafetyMode.NONE skips locking because the binding is only inflated and read from
     * lifecycle callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityShiftMetricsBinding.inflate(layoutInflater) }

    /**
     * Stream that sends click events via the [accept]
     */
    private val clickRelay = PublishRelay.create<ISShiftMetricsBaseEvent>()

    // Cleared when the activity stops
    private val uiDisposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it) }

    /**
     * These injected fields are set by inject() through the shift metrics component and are read
     * from onCreate onward.
     */
    @Inject
    lateinit var impersonator: Impersonator

    @Inject
    lateinit var configuration: PreferenceBackedShopperConfig

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var analyticsApi: AnalyticsApi

    @Inject
    lateinit var driverProvider: ISDriverRepoApi

    /**
     * The activity requires a "shift_metrics" parcelable extra, and the !! throws on first access
     * if the extras or that value are missing.
     */
    @Suppress("DEPRECATION")
    private val shiftMetrics: ISShiftMetrics by lazy {
        intent.extras?.let { BundleExt.getParcelableCompat(it, "shift_metrics", ISShiftMetrics::class.java) }!!
    }

    /**
     * Built on first use in onCreate, after injection has supplied analyticsApi and
     * intentProvider. Passing this as eventReceiver routes card clicks into postEvent.
     */
    private val adapter by lazy {
        ShiftMetricsAdapter(
                shiftMetrics = shiftMetrics,
            activity = this,
            analyticsApi = analyticsApi,
            resources = resources,
                intentProvider = intentProvider,
                eventReceiver = this)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so that the bottom-out transition applies to this activity's
        // exit.
        ISActivityExt.setTransition(this, Direction.BOTTOM_OUT)
    }

    override fun inject(savedInstanceState: Bundle?, parent: ShiftMetricsComponent.Parent) {
        parent.shiftMetricsComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // Lowercasing with Locale.US keeps metric_type stable on devices whose locale has special
        // casing rules, such as Turkish dotted and dotless i.
        track(
            AnalyticsEvent(
                "shopper_metrics.shift_feedback",
                properties = mapOf(
                    "metric_type" to shiftMetrics.shiftRating.toString().lowercase(Locale.US)
                )
            )
        )

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            // The title uses the shift start as a long date in the device time zone, uppercased in
            // the default locale. If shiftStartsAt is null, null is passed to the format string
            // instead.
            title = getString(
                R.string.format_shift,
                shiftMetrics.shiftStartsAt?.let { getLongDateString(it, TimeZone.getDefault()) }
            ).uppercase(Locale.getDefault())
            // On API 30 and above (above Q), the up button shows a close icon. On Q and below it
            // is hidden.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                setDisplayHomeAsUpEnabled(true)
                setIndicator(
                    CoreUiR.drawable.ic_close_black_24dp,
                    DesignR.color.ds_system_grayscale_00)
            } else {
                setDisplayHomeAsUpEnabled(false)
            }
        }

        // VIEWPAGER
        binding.shiftMetricsPager.adapter = adapter

        // Side padding with clipToPadding off lets neighbouring cards peek in at the edges. For
        // example, a 32px margin gives 32px of padding on each side and a 16px gap between pages.
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        with(binding.shiftMetricsPager) {
            setPadding(horizontalMargin, 0, horizontalMargin, 0)
            clipToPadding = false
            pageMargin = horizontalMargin / 2
            addOnPageChangeListener(this@ISShiftMetricsActivity)
        }
        // The dot count is fixed from the adapter here, and onPageSelected moves the active dot to
        // match.
        binding.shiftMetricsDotview.setUp(adapter.count)

        val team = Codeowner_sharedshopper_shift_metricsimpl.CODEOWNER
        // When a code owner is set, teamTimberLoggers must contain it, or the !! throws. Otherwise
        // the shared TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // The driver is delivered to the adapter on the main thread, and a failure is only logged.
        driverProvider.singleDriver()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapter::onDriverLoaded) { logger.w(it) }
            .addTo(uiDisposables)

        // The shift id is stored before the launch, so reopening the screen for the same shift
        // skips it. For example, with lastShiftFeedbackId 41 and shiftId 42, feedback opens and 42
        // is saved; the next open for 42 does nothing.
        if (!impersonator.isImpersonating() && shiftMetrics.shiftId != configuration.lastShiftFeedbackId) {
            configuration.lastShiftFeedbackId = shiftMetrics.shiftId
            startActivity(intentProvider.intentFor(ShiftFeedbackRoute(
                    listOf("feedback_only" to false.toString()),
                    mapOf("shift_metrics" to shiftMetrics))
            ))
        }
    }

    override fun onDestroy() {
        // Removes the listener added in onCreate, then tracks the dismissal before the activity
        // tears down.
        binding.shiftMetricsPager.clearOnPageChangeListeners()
        track(AnalyticsEvent("shift_metrics.dismissed"))
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.shiftMetricsDotview.setActiveDot(position)
        // card_id is the adapter's view type for the newly selected position.
        val viewType = adapter.getViewType(position)
        track(
            AnalyticsEvent(
                "shift_metrics.cardshown",
                properties = mapOf("card_id" to viewType)
            )
        )
    }

    override fun onPause() {
        track(AnalyticsEvent("shift_metrics.background"))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        track(AnalyticsEvent("shift_metrics.foreground"))
    }

    override fun onStart() {
        super.onStart()

        // The relay is subscribed again on each start because the subscription is cleared at stop;
        // events posted while stopped reach no subscriber. Errors are logged and passed to
        // ISErrorController when the activity is an ErrorView.
        clickRelay.subscribeBy(
            onError = { e ->
                val contextReference = WeakReference<Context>(this)
                TimberLogger.w(e)
                val context = contextReference.get()
                if (context is ErrorView) {
                    ISErrorController.handleError(e, context)
                }
            },
            onNext = ::handleEvent
        ).addTo(uiDisposables)
    }

    private fun handleEvent(event: ISShiftMetricsBaseEvent) {
        // The when covers every subtype of the sealed event class. Seeing more tips opens the help
        // center's "how_am_i_doing" screen with a right-in transition, then tracks the tap.
        when (event) {
            ISShiftMetricsBaseEvent.ISSeeMoreTipsEvent -> {
                ISActivityExt.startActivity(this, intentProvider.intentFor(Route.HelpCenter.Screen(
                        "shift_metrics",
                        "how_am_i_doing")),
                        Direction.RIGHT_IN_LEFT_OUT)
                track(AnalyticsEvent("shift_metrics.more_tips"))
            }
        }
    }

    override fun postEvent(event: ISShiftMetricsBaseEvent) {
        // Entry point for the adapter's card clicks. The relay hands each event to handleEvent on
        // the thread that posted it.
        clickRelay.accept(event)
    }

    private fun track(event: AnalyticsEvent) {
        analyticsApi.track(
            AnalyticsEvent(
                event = event.event,
                action = event.action,
                properties = buildMap {
                    // The caller's properties go in first, so shift_id, tip_id and date overwrite
                    // any same-named keys. The date is taken when the event is tracked.
                    putAll(event.properties)
                    put("shift_id", shiftMetrics.shiftId)
                    put("tip_id", shiftMetrics.tipId)
                    put("date", Date())
                }
            )
        )
    }
}
